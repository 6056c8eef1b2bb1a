/*
 * Binds the landscape profile header item layout to typed fields, so callers can set the avatar,
 * background, title bar and username without repeated view lookups. inflate builds the layout from
 * its resource and hands the root to bind, and bind can also be called directly on a root inflated
 * elsewhere. bind looks the views up in a fixed order and throws on the first one that is absent,
 * so an instance only ever exists with every field filled. The root must be a ConstraintLayout.
 */
package com.taptap.sdk.profile.androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taptap.sdk.components.androidx.widgets.RoundedImageView;
import com.taptap.sdk.profile.androidx.R;

/**
 * Every view field is final and set once by the private constructor, which only bind calls, so a
 * binding cannot point at a different view later.
 */
public final class ItemUserProfileHeaderLandscapeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final FrameLayout itemUserProfileHeaderAvatarContainer;
    @NonNull
    public final RoundedImageView itemUserProfileHeaderAvatarIv;
    @NonNull
    public final RoundedImageView itemUserProfileHeaderBackground;
    @NonNull
    public final FrameLayout itemUserProfileHeaderTitleBar;
    @NonNull
    public final ImageView itemUserProfileHeaderTitleTapLogo;
    @NonNull
    public final TextView itemUserProfileHeaderUsername;

    private ItemUserProfileHeaderLandscapeBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout itemUserProfileHeaderAvatarContainer,
            @NonNull RoundedImageView itemUserProfileHeaderAvatarIv,
            @NonNull RoundedImageView itemUserProfileHeaderBackground,
            @NonNull FrameLayout itemUserProfileHeaderTitleBar,
            @NonNull ImageView itemUserProfileHeaderTitleTapLogo,
            @NonNull TextView itemUserProfileHeaderUsername) {
        this.rootView = rootView;
        this.itemUserProfileHeaderAvatarContainer = itemUserProfileHeaderAvatarContainer;
        this.itemUserProfileHeaderAvatarIv = itemUserProfileHeaderAvatarIv;
        this.itemUserProfileHeaderBackground = itemUserProfileHeaderBackground;
        this.itemUserProfileHeaderTitleBar = itemUserProfileHeaderTitleBar;
        this.itemUserProfileHeaderTitleTapLogo = itemUserProfileHeaderTitleTapLogo;
        this.itemUserProfileHeaderUsername = itemUserProfileHeaderUsername;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemUserProfileHeaderLandscapeBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent and no attach, so the caller must add getRoot() to a
        // container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemUserProfileHeaderLandscapeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false at inflate time. Passing the parent still lets the inflater build
        // layout params suited to it, and attaching follows by hand only when requested.
        View root = inflater.inflate(R.layout.item_user_profile_header_landscape, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, because it is dereferenced
            // here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemUserProfileHeaderLandscapeBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so that after a break it identifies the first
        // view that was not found.
        int id;
        missingId:
        {
            id = R.id.item_user_profile_header_avatar_container;
            // Lookups run in field order, and the first break ends the block. If both the
            // container and the username were absent, only the container's id would be reported.
            FrameLayout itemUserProfileHeaderAvatarContainer = ViewBindings.findChildViewById(rootView, id);
            if (itemUserProfileHeaderAvatarContainer == null) {
                break missingId;
            }

            id = R.id.item_user_profile_header_avatar_iv;
            // findChildViewById returns its result typed as this local variable. A view with this
            // id that is not a RoundedImageView therefore fails with ClassCastException instead of
            // yielding null.
            RoundedImageView itemUserProfileHeaderAvatarIv = ViewBindings.findChildViewById(rootView, id);
            if (itemUserProfileHeaderAvatarIv == null) {
                break missingId;
            }

            id = R.id.item_user_profile_header_background;
            RoundedImageView itemUserProfileHeaderBackground = ViewBindings.findChildViewById(rootView, id);
            if (itemUserProfileHeaderBackground == null) {
                break missingId;
            }

            id = R.id.item_user_profile_header_title_bar;
            FrameLayout itemUserProfileHeaderTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (itemUserProfileHeaderTitleBar == null) {
                break missingId;
            }

            id = R.id.item_user_profile_header_title_tap_logo;
            ImageView itemUserProfileHeaderTitleTapLogo = ViewBindings.findChildViewById(rootView, id);
            if (itemUserProfileHeaderTitleTapLogo == null) {
                break missingId;
            }

            id = R.id.item_user_profile_header_username;
            TextView itemUserProfileHeaderUsername = ViewBindings.findChildViewById(rootView, id);
            if (itemUserProfileHeaderUsername == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only after all six lookups succeed, so a wrong
            // root type surfaces as ClassCastException here and not as the missing-view error
            // below.
            return new ItemUserProfileHeaderLandscapeBinding((ConstraintLayout) rootView,
                    itemUserProfileHeaderAvatarContainer, itemUserProfileHeaderAvatarIv,
                    itemUserProfileHeaderBackground, itemUserProfileHeaderTitleBar,
                    itemUserProfileHeaderTitleTapLogo, itemUserProfileHeaderUsername);
        }
        // Reached only via break. The recorded id is converted to its resource name so the message
        // names the absent view.
        String missingId = rootView.getResources().getResourceName(id);
        // The missing view is signalled as a NullPointerException, so a caller that catches
        // binding failures must expect that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
