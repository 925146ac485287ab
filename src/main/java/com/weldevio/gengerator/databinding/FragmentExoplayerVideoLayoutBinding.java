/*
 * Binds the video player fragment layout: bind finds the media3 PlayerView under a FrameLayout
 * root, and the private constructor keeps both. A missing playerView id throws
 * NullPointerException with its resource name.
 */
package com.weldevio.gengerator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;

import com.weldevio.gengerator.R;

/** View binding of fragment_exoplayer_video_layout (VideoPlayerFragment). */
public final class FragmentExoplayerVideoLayoutBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final PlayerView playerView;

    private FragmentExoplayerVideoLayoutBinding(FrameLayout rootView, PlayerView playerView) {
        this.rootView = rootView;
        this.playerView = playerView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static FragmentExoplayerVideoLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentExoplayerVideoLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached; attachToParent true needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.fragment_exoplayer_video_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentExoplayerVideoLayoutBinding bind(View root) {
        // Uses View.findViewById, which also tests the root view itself, whereas
        // ViewBindings.findChildViewById only searches the root's children.
        PlayerView playerView = root.findViewById(R.id.playerView);
        if (playerView == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.playerView));
        }
        return new FragmentExoplayerVideoLayoutBinding((FrameLayout) root, playerView);
    }
}
