/*
 * Wraps the views of the portrait game-duration item layout so callers can reach its label and
 * value text views as typed fields instead of looking them up again. An instance comes from
 * inflate, which builds the layout and passes its root to bind. It can also come from bind alone,
 * when the layout was inflated elsewhere. bind confirms that both views exist before constructing,
 * and it requires the root to be a ConstraintLayout.
 */
package com.taptap.sdk.profile.androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taptap.sdk.profile.androidx.R;

public final class ItemUserProfileGameDurationPortraitBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView itemUserProfileGameDurationLabel;
    @NonNull
    public final TextView itemUserProfileGameDurationValue;

    private ItemUserProfileGameDurationPortraitBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView itemUserProfileGameDurationLabel,
            @NonNull TextView itemUserProfileGameDurationValue) {
        this.rootView = rootView;
        this.itemUserProfileGameDurationLabel = itemUserProfileGameDurationLabel;
        this.itemUserProfileGameDurationValue = itemUserProfileGameDurationValue;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemUserProfileGameDurationPortraitBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Passing no parent means the root's XML layout params are not resolved against any
        // container, and the view stays detached until the caller adds getRoot() somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemUserProfileGameDurationPortraitBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, even when a parent is given; attaching
        // happens below, by hand, only when asked. The parent must then be non-null, since it is
        // dereferenced.
        View root = inflater.inflate(R.layout.item_user_profile_game_duration_portrait, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemUserProfileGameDurationPortraitBinding bind(@NonNull View rootView) {
        // id is assigned before each lookup, so after a break it still holds the id of the view
        // that was not found.
        int id;
        missingId:
        {
            id = R.id.item_user_profile_game_duration_label;
            TextView itemUserProfileGameDurationLabel = ViewBindings.findChildViewById(rootView, id);
            if (itemUserProfileGameDurationLabel == null) {
                break missingId;
            }

            id = R.id.item_user_profile_game_duration_value;
            TextView itemUserProfileGameDurationValue = ViewBindings.findChildViewById(rootView, id);
            if (itemUserProfileGameDurationValue == null) {
                break missingId;
            }

            // The cast needs the layout root to be a ConstraintLayout; any other root type throws
            // ClassCastException here, even though both lookups succeeded.
            return new ItemUserProfileGameDurationPortraitBinding((ConstraintLayout) rootView,
                    itemUserProfileGameDurationLabel, itemUserProfileGameDurationValue);
        }
        // Reached only through a break. It turns the recorded numeric id into its full resource
        // name, so a missing value view is reported by the name of
        // item_user_profile_game_duration_value rather than by a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
