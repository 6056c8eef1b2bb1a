/*
 * Wraps the landscape game-duration item layout, exposing a label TextView and a value TextView.
 * Every inflate path ends in bind, which finds both children in order and throws on the first one
 * missing, so a built binding holds no null view.
 */
package com.taptap.sdk.profile.androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taptap.sdk.profile.androidx.R;

public final class ItemUserProfileGameDurationLandscapeBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView itemUserProfileGameDurationLabel;

  public final TextView itemUserProfileGameDurationValue;

  private ItemUserProfileGameDurationLandscapeBinding(ConstraintLayout rootView,
      TextView itemUserProfileGameDurationLabel, TextView itemUserProfileGameDurationValue) {
    this.rootView = rootView;
    this.itemUserProfileGameDurationLabel = itemUserProfileGameDurationLabel;
    this.itemUserProfileGameDurationValue = itemUserProfileGameDurationValue;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, leaving the root unattached and without container layout params.
   */
  public static ItemUserProfileGameDurationLandscapeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemUserProfileGameDurationLandscapeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent feeds layout params to the inflater but attachment waits for addView below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_user_profile_game_duration_landscape, parent, false);
    if (attachToParent) {
      parent.addView(root);


    }
    return bind(root);
  }

  public static ItemUserProfileGameDurationLandscapeBinding bind(View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    // The label is looked up first; if both are missing, the break happens with id still at
    // item_user_profile_game_duration_label, so only the label is reported.
    missingId: {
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

      // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException.
      return new ItemUserProfileGameDurationLandscapeBinding((ConstraintLayout) rootView,
          itemUserProfileGameDurationLabel, itemUserProfileGameDurationValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
