/*
 * Binds the user-profile relation item layout, whose root is a LinearLayout, to typed fields for
 * the chat, invite and unfollow containers and the unfollow text view. inflate creates the layout
 * and passes its root to bind. bind checks each view in a fixed order and throws on the first
 * absent one, so a returned binding has every field set. Unlike the header and leaderboard
 * bindings, the root here must be a LinearLayout.
 */
package com.taptap.sdk.profile.androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taptap.sdk.profile.androidx.R;

/**
 * All fields are final and assigned once by the private constructor, which only bind calls after
 * every lookup succeeds.
 */
public final class ItemUserProfileRelationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final LinearLayout profileChatContainer;
    @NonNull
    public final LinearLayout profileInviteContainer;
    @NonNull
    public final TextView profileUnfollowButton;
    @NonNull
    public final LinearLayout profileUnfollowContainer;

    private ItemUserProfileRelationBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout profileChatContainer,
            @NonNull LinearLayout profileInviteContainer,
            @NonNull TextView profileUnfollowButton,
            @NonNull LinearLayout profileUnfollowContainer) {
        this.rootView = rootView;
        this.profileChatContainer = profileChatContainer;
        this.profileInviteContainer = profileInviteContainer;
        this.profileUnfollowButton = profileUnfollowButton;
        this.profileUnfollowContainer = profileUnfollowContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemUserProfileRelationBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach; the caller is responsible for adding the root to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemUserProfileRelationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here. A parent only provides layout params, and attaching follows
        // by hand when requested.
        View root = inflater.inflate(R.layout.item_user_profile_relation, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, because it is dereferenced.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemUserProfileRelationBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so a break leaves it naming the missing view.
        int id;
        missingId:
        {
            id = R.id.profile_chat_container;
            LinearLayout profileChatContainer = ViewBindings.findChildViewById(rootView, id);
            if (profileChatContainer == null) {
                break missingId;
            }

            id = R.id.profile_invite_container;
            LinearLayout profileInviteContainer = ViewBindings.findChildViewById(rootView, id);
            if (profileInviteContainer == null) {
                break missingId;
            }

            id = R.id.profile_unfollow_button;
            // Typed as TextView by this assignment. A view of another class at this id throws
            // ClassCastException instead of returning null.
            TextView profileUnfollowButton = ViewBindings.findChildViewById(rootView, id);
            if (profileUnfollowButton == null) {
                break missingId;
            }

            id = R.id.profile_unfollow_container;
            LinearLayout profileUnfollowContainer = ViewBindings.findChildViewById(rootView, id);
            if (profileUnfollowContainer == null) {
                break missingId;
            }

            // Casting requires the root to be a LinearLayout; any other root type throws
            // ClassCastException after all four lookups pass.
            return new ItemUserProfileRelationBinding((LinearLayout) rootView,
                    profileChatContainer, profileInviteContainer, profileUnfollowButton,
                    profileUnfollowContainer);
        }
        // Reached only via break. The failed id is resolved to its resource name, and the view is
        // then reported as missing through a NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
