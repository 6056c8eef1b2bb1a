package com.taptap.sdk.leaderboard.androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taptap.sdk.leaderboard.androidx.R;

/** Binds the leaderboard page's layout (dialog_fragment_leaderboard). */
public final class DialogFragmentLeaderboardBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final TextView leaderboardWebClose;
    @NonNull
    public final FrameLayout webViewContainer;

    private DialogFragmentLeaderboardBinding(@NonNull FrameLayout rootView,
            @NonNull TextView leaderboardWebClose, @NonNull FrameLayout webViewContainer) {
        this.rootView = rootView;
        this.leaderboardWebClose = leaderboardWebClose;
        this.webViewContainer = webViewContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFragmentLeaderboardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated with attach false, so the returned view is the layout's root and not
        // parent. Attaching, when asked, is done by hand below.
        View root = inflater.inflate(R.layout.dialog_fragment_leaderboard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFragmentLeaderboardBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so on failure it names the first required view not found.
        int id = R.id.leaderboard_web_close;
        TextView leaderboardWebClose = ViewBindings.findChildViewById(rootView, id);
        if (leaderboardWebClose != null) {
            id = R.id.web_view_container;
            FrameLayout webViewContainer = ViewBindings.findChildViewById(rootView, id);
            if (webViewContainer != null) {
                // The cast holds only while the layout's root is a FrameLayout.
                return new DialogFragmentLeaderboardBinding((FrameLayout) rootView,
                        leaderboardWebClose, webViewContainer);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
