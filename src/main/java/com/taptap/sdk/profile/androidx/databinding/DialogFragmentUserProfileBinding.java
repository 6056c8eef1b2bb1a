/*
 * Wraps the user-profile dialog layout, exposing its RecyclerView and its LinearLayout root.
 * Inflation always finishes in bind, which throws if the RecyclerView is missing.
 */
package com.taptap.sdk.profile.androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taptap.sdk.profile.androidx.R;

public final class DialogFragmentUserProfileBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RecyclerView rcv;

  /**
   * Same object as rootView: bind casts the root itself rather than searching for a child with
   * this ID.
   */
  public final LinearLayout userProfileDialogContainer;

  private DialogFragmentUserProfileBinding(LinearLayout rootView, RecyclerView rcv,
      LinearLayout userProfileDialogContainer) {
    this.rootView = rootView;
    this.rcv = rcv;
    this.userProfileDialogContainer = userProfileDialogContainer;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogFragmentUserProfileBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogFragmentUserProfileBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params to the inflater; attachment happens below, so
    // attachToParent set with a null parent fails on addView.
    View root = inflater.inflate(R.layout.dialog_fragment_user_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);


    }
    return bind(root);
  }

  public static DialogFragmentUserProfileBinding bind(View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    // Only the RecyclerView is looked up, so it is the only ID the error below can name; the root
    // needs no lookup because it is the container.
    missingId: {
      id = R.id.rcv;
      RecyclerView rcv = ViewBindings.findChildViewById(rootView, id);
      if (rcv == null) {
        break missingId;
      }

      LinearLayout userProfileDialogContainer = (LinearLayout) rootView;

      return new DialogFragmentUserProfileBinding((LinearLayout) rootView, rcv,
          userProfileDialogContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
