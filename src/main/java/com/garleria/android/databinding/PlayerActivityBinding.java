/*
 * Links the player_activity layout to typed fields. It holds a controls LinearLayout, a debug text
 * view, a StyledPlayerView from the imported ExoPlayer UI library, a select-tracks button and the
 * root FrameLayout. inflate builds the tree and hands its root to bind. bind looks up four
 * children by id and stops with a NullPointerException naming the first one it cannot find. The
 * root must be a FrameLayout.
 */
package com.garleria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garleria.android.R;
import com.google.android.exoplayer2.ui.StyledPlayerView;

public final class PlayerActivityBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout controlsRoot;

    @NonNull
    public final TextView debugTextView;

    @NonNull
    public final StyledPlayerView playerView;

    /**
     * Holds the same object as rootView; bind takes it from the root by a cast, not by an id
     * lookup, so it can never be missing.
     */
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final Button selectTracksButton;

    private PlayerActivityBinding(@NonNull FrameLayout rootView,
            @NonNull LinearLayout controlsRoot, @NonNull TextView debugTextView,
            @NonNull StyledPlayerView playerView, @NonNull FrameLayout root,
            @NonNull Button selectTracksButton) {
        this.rootView = rootView;
        this.controlsRoot = controlsRoot;
        this.debugTextView = debugTextView;
        this.playerView = playerView;
        this.root = root;
        this.selectTracksButton = selectTracksButton;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PlayerActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the tree is detached and the root's XML layout parameters
        // are not resolved against a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlayerActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only guides layout parameters here; attaching happens through addView, so a
        // true attachToParent requires a non-null parent.
        View root = inflater.inflate(R.layout.player_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlayerActivityBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Lookups go controls_root, debug_text_view, player_view, select_tracks_button. If
        // debug_text_view is absent, the loop breaks with its id and player_view is never
        // searched.
        missingId: {
            id = R.id.controls_root;
            LinearLayout controlsRoot = ViewBindings.findChildViewById(rootView, id);
            if (controlsRoot == null) {
                break missingId;
            }

            id = R.id.debug_text_view;
            TextView debugTextView = ViewBindings.findChildViewById(rootView, id);
            if (debugTextView == null) {
                break missingId;
            }

            id = R.id.player_view;
            StyledPlayerView playerView = ViewBindings.findChildViewById(rootView, id);
            if (playerView == null) {
                break missingId;
            }

            // The root field is filled from the root itself, cast to FrameLayout, before the last
            // lookup; a non-FrameLayout root fails here with ClassCastException.
            FrameLayout root = (FrameLayout) rootView;

            id = R.id.select_tracks_button;
            Button selectTracksButton = ViewBindings.findChildViewById(rootView, id);
            if (selectTracksButton == null) {
                break missingId;
            }

            // Both the rootView and root arguments receive the same FrameLayout.
            return new PlayerActivityBinding((FrameLayout) rootView, controlsRoot, debugTextView,
                    playerView, root, selectTracksButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
