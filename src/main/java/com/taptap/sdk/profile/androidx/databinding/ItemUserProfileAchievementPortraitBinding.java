/*
 * Wraps the portrait achievement item layout, exposing its icon, label text and value text as
 * typed fields. Both inflate overloads and direct callers reach bind, which resolves the three
 * children in order and throws on the first absent one, so a constructed binding holds no null
 * view. Its fields carry the same names as the landscape variant's, so code can fill either one
 * with the same steps.
 */
package com.taptap.sdk.profile.androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taptap.sdk.profile.androidx.R;

public final class ItemUserProfileAchievementPortraitBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView itemUserProfileAchievementIcon;

  public final TextView itemUserProfileAchievementLabelText;

  public final TextView itemUserProfileAchievementValueText;

  private ItemUserProfileAchievementPortraitBinding(ConstraintLayout rootView,
      ImageView itemUserProfileAchievementIcon, TextView itemUserProfileAchievementLabelText,
      TextView itemUserProfileAchievementValueText) {
    this.rootView = rootView;
    this.itemUserProfileAchievementIcon = itemUserProfileAchievementIcon;
    this.itemUserProfileAchievementLabelText = itemUserProfileAchievementLabelText;
    this.itemUserProfileAchievementValueText = itemUserProfileAchievementValueText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates unattached and without a parent, so the root receives no layout params from a
   * container.
   */
  public static ItemUserProfileAchievementPortraitBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemUserProfileAchievementPortraitBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView below while the parent still supplies layout params; a null
    // parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.item_user_profile_achievement_portrait, parent, false);
    if (attachToParent) {
      parent.addView(root);


    }
    return bind(root);
  }

  public static ItemUserProfileAchievementPortraitBinding bind(View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    // Lookups go icon, then label, then value; because id is reassigned before each, a missing
    // label text leaves id at item_user_profile_achievement_label_text and the value text is never
    // searched.
    missingId: {
      id = R.id.item_user_profile_achievement_icon;
      ImageView itemUserProfileAchievementIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemUserProfileAchievementIcon == null) {
        break missingId;
      }

      id = R.id.item_user_profile_achievement_label_text;
      TextView itemUserProfileAchievementLabelText = ViewBindings.findChildViewById(rootView, id);
      if (itemUserProfileAchievementLabelText == null) {
        break missingId;
      }

      id = R.id.item_user_profile_achievement_value_text;
      TextView itemUserProfileAchievementValueText = ViewBindings.findChildViewById(rootView, id);
      if (itemUserProfileAchievementValueText == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root, otherwise the cast throws ClassCastException.
      return new ItemUserProfileAchievementPortraitBinding((ConstraintLayout) rootView,
          itemUserProfileAchievementIcon, itemUserProfileAchievementLabelText,
          itemUserProfileAchievementValueText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
