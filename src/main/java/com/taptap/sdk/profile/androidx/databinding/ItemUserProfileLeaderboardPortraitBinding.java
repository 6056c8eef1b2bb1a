/*
 * Binds the portrait leaderboard item layout to typed fields for its dropdown icon, rank name,
 * rank-name container and rank value. The ids match those of the landscape leaderboard binding;
 * only the layout resource inflated differs. inflate builds the layout and passes its root to
 * bind, which verifies the views in a fixed order and throws on the first missing one. The root
 * must be a ConstraintLayout.
 */
package com.taptap.sdk.profile.androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taptap.sdk.profile.androidx.R;

/**
 * Immutable: each field is final and filled once by the private constructor, called only from bind
 * after all lookups pass.
 */
public final class ItemUserProfileLeaderboardPortraitBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView ditemUserProfileLeaderboardDropdownIcon;
    @NonNull
    public final TextView itemUserProfileLeaderboardRankName;
    @NonNull
    public final LinearLayout itemUserProfileLeaderboardRankNameContainer;
    @NonNull
    public final TextView itemUserProfileLeaderboardRankValue;

    private ItemUserProfileLeaderboardPortraitBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ditemUserProfileLeaderboardDropdownIcon,
            @NonNull TextView itemUserProfileLeaderboardRankName,
            @NonNull LinearLayout itemUserProfileLeaderboardRankNameContainer,
            @NonNull TextView itemUserProfileLeaderboardRankValue) {
        this.rootView = rootView;
        this.ditemUserProfileLeaderboardDropdownIcon = ditemUserProfileLeaderboardDropdownIcon;
        this.itemUserProfileLeaderboardRankName = itemUserProfileLeaderboardRankName;
        this.itemUserProfileLeaderboardRankNameContainer = itemUserProfileLeaderboardRankNameContainer;
        this.itemUserProfileLeaderboardRankValue = itemUserProfileLeaderboardRankValue;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemUserProfileLeaderboardPortraitBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached with no parent, leaving the caller to place getRoot() into a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemUserProfileLeaderboardPortraitBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates without attaching. The parent, if any, only supplies layout params, and
        // the attach step is handled below.
        View root = inflater.inflate(R.layout.item_user_profile_leaderboard_portrait, parent, false);
        if (attachToParent) {
            // Dereferences parent, so attachToParent true needs a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemUserProfileLeaderboardPortraitBinding bind(@NonNull View rootView) {
        // Assigned just ahead of each lookup, so on a break it names the view that was missing.
        int id;
        missingId:
        {
            id = R.id.ditem_user_profile_leaderboard_dropdown_icon;
            ImageView ditemUserProfileLeaderboardDropdownIcon = ViewBindings.findChildViewById(rootView, id);
            if (ditemUserProfileLeaderboardDropdownIcon == null) {
                break missingId;
            }

            id = R.id.item_user_profile_leaderboard_rank_name;
            // Second check in order. When several views are missing, the earliest in this sequence
            // is the one reported.
            TextView itemUserProfileLeaderboardRankName = ViewBindings.findChildViewById(rootView, id);
            if (itemUserProfileLeaderboardRankName == null) {
                break missingId;
            }

            id = R.id.item_user_profile_leaderboard_rank_name_container;
            // Assignment to LinearLayout fixes the expected class. A view of another class at this
            // id throws ClassCastException rather than producing null.
            LinearLayout itemUserProfileLeaderboardRankNameContainer = ViewBindings.findChildViewById(rootView, id);
            if (itemUserProfileLeaderboardRankNameContainer == null) {
                break missingId;
            }

            id = R.id.item_user_profile_leaderboard_rank_value;
            TextView itemUserProfileLeaderboardRankValue = ViewBindings.findChildViewById(rootView, id);
            if (itemUserProfileLeaderboardRankValue == null) {
                break missingId;
            }

            // Constructed only when all four views were found. The root cast requires a
            // ConstraintLayout and throws ClassCastException otherwise.
            return new ItemUserProfileLeaderboardPortraitBinding((ConstraintLayout) rootView,
                    ditemUserProfileLeaderboardDropdownIcon, itemUserProfileLeaderboardRankName,
                    itemUserProfileLeaderboardRankNameContainer, itemUserProfileLeaderboardRankValue);
        }
        // Runs only after a break, turning the failed id into a resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
