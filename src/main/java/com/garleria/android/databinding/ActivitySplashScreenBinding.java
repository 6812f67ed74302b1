/*
 * Binds the activity_splash_screen layout, whose RelativeLayout root must hold an image_view
 * child. inflate builds the tree and hands its root to bind, which returns a binding or throws,
 * naming the missing id.
 */
package com.garleria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garleria.android.R;

public final class ActivitySplashScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView;

  /**
   * Not a child: bind sets it to the root itself, so rl and getRoot() are the same view.
   */
  @NonNull
  public final RelativeLayout rl;

  private ActivitySplashScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageView, @NonNull RelativeLayout rl) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.rl = rl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so the inflater uses parent only for the root's layout
    // parameters.
    View root = inflater.inflate(R.layout.activity_splash_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // Reached only once image_view is found, and the cast throws ClassCastException for a root
      // of any other type.
      RelativeLayout rl = (RelativeLayout) rootView;

      return new ActivitySplashScreenBinding((RelativeLayout) rootView, imageView, rl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
