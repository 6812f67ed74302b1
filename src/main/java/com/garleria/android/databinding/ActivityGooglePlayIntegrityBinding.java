/*
 * Gives typed access to the activity_google_play_integrity layout: a ConstraintLayout root with a
 * Button found by button_sub and a TextView found by textViewTitel. inflate produces the tree and
 * bind resolves both children. If one is missing, bind throws NullPointerException with that ID's
 * resource name instead of returning a partial binding.
 */
package com.garleria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garleria.android.R;

public final class ActivityGooglePlayIntegrityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonSub;

  @NonNull
  public final TextView textViewTitel;

  private ActivityGooglePlayIntegrityBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonSub, @NonNull TextView textViewTitel) {
    this.rootView = rootView;
    this.buttonSub = buttonSub;
    this.textViewTitel = textViewTitel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGooglePlayIntegrityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGooglePlayIntegrityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned View is the layout's own root, which bind casts; parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_google_play_integrity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGooglePlayIntegrityBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.button_sub;
      Button buttonSub = ViewBindings.findChildViewById(rootView, id);
      if (buttonSub == null) {
        break missingId;
      }

      // If button_sub is found but textViewTitel is not, id already holds R.id.textViewTitel, so
      // the error names it.
      id = R.id.textViewTitel;
      TextView textViewTitel = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitel == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the layout's root is not a ConstraintLayout.
      return new ActivityGooglePlayIntegrityBinding((ConstraintLayout) rootView, buttonSub,
          textViewTitel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
