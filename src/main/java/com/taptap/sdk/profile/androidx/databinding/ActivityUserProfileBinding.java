/*
 * Wraps the user-profile activity layout in typed references to its fragment container and two
 * close buttons. Both inflate overloads end in bind, which looks up every required child in turn
 * and throws if one is absent, so a built binding never holds a null view.
 */
package com.taptap.sdk.profile.androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taptap.sdk.profile.androidx.R;

public final class ActivityUserProfileBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final FrameLayout profileFragmentContainer;

  public final ImageView profileLandscapeClose;

  public final ImageView profilePortraitClose;

  private ActivityUserProfileBinding(ConstraintLayout rootView,
      FrameLayout profileFragmentContainer, ImageView profileLandscapeClose,
      ImageView profilePortraitClose) {
    this.rootView = rootView;
    this.profileFragmentContainer = profileFragmentContainer;
    this.profileLandscapeClose = profileLandscapeClose;
    this.profilePortraitClose = profilePortraitClose;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityUserProfileBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityUserProfileBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent, if any, only supplies layout params here; attaching is done by hand below, so
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_user_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);


    }
    return bind(root);
  }

  public static ActivityUserProfileBinding bind(View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    // id always holds the last ID tried, so a break reports the first missing view: with the
    // landscape close button absent, the container check passes, id becomes
    // profile_landscape_close, and that name goes into the message.
    missingId: {
      id = R.id.profile_fragment_container;
      FrameLayout profileFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileFragmentContainer == null) {
        break missingId;
      }

      id = R.id.profile_landscape_close;
      ImageView profileLandscapeClose = ViewBindings.findChildViewById(rootView, id);
      if (profileLandscapeClose == null) {
        break missingId;
      }

      id = R.id.profile_portrait_close;
      ImageView profilePortraitClose = ViewBindings.findChildViewById(rootView, id);
      if (profilePortraitClose == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityUserProfileBinding((ConstraintLayout) rootView, profileFragmentContainer,
          profileLandscapeClose, profilePortraitClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
