/*
 * Wraps the portrait follow-button item layout, exposing its single TextView button and its
 * LinearLayout root. Both inflate overloads delegate to bind, which fails with an exception naming
 * the button's ID if it cannot be found.
 */
package com.taptap.sdk.profile.androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taptap.sdk.profile.androidx.R;

public final class ItemUserProfileFollowButtonPortraitBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView itemUserProfileFollowBtn;

  private ItemUserProfileFollowButtonPortraitBinding(LinearLayout rootView,
      TextView itemUserProfileFollowBtn) {
    this.rootView = rootView;
    this.itemUserProfileFollowBtn = itemUserProfileFollowBtn;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload: no parent, so no container layout params and no attachment.
   */
  public static ItemUserProfileFollowButtonPortraitBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemUserProfileFollowButtonPortraitBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching happens via addView below rather than in the inflater; a null parent with
    // attachToParent true fails there.
    View root = inflater.inflate(R.layout.item_user_profile_follow_button_portrait, parent, false);
    if (attachToParent) {
      parent.addView(root);


    }
    return bind(root);
  }

  public static ItemUserProfileFollowButtonPortraitBinding bind(View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    // Only the button is looked up, so a break always means item_user_profile_follow_btn is absent
    // below the root.
    missingId: {
      id = R.id.item_user_profile_follow_btn;
      TextView itemUserProfileFollowBtn = ViewBindings.findChildViewById(rootView, id);
      if (itemUserProfileFollowBtn == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemUserProfileFollowButtonPortraitBinding((LinearLayout) rootView,
          itemUserProfileFollowBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
