/*
 * Gives typed access to the custom_layout layout. It holds a LinearLayout root, a RoundedImageView
 * from the makeramen roundedimageview library with ID imageView, and a RelativeLayout with ID
 * layout_movie_banner. Inflation passes the root to bind, which looks up both IDs and builds the
 * instance only when both exist.
 */
package com.garleria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garleria.android.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * A view binding for a the layout {@code res/layout/custom_layout.xml}.
 * <p>
 * The original file this view binding was generated from is at {@code res/layout/custom_layout.xml}.
 */
public final class CustomLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The typed lookup in bind casts to RoundedImageView, so the imageView element must be that
   * class or a subclass.
   */
  @NonNull
  public final RoundedImageView imageView;

  @NonNull
  public final RelativeLayout layoutMovieBanner;

  private CustomLayoutBinding(@NonNull LinearLayout rootView, @NonNull RoundedImageView imageView,
      @NonNull RelativeLayout layoutMovieBanner) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.layoutMovieBanner = layoutMovieBanner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout parameters only. attachToParent set to true needs a non-null parent
   * for the explicit addView.
   */
  @NonNull
  public static CustomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * imageView is checked first. If both views are missing, the exception names imageView and
   * layout_movie_banner is never looked up.
   */
  @NonNull
  public static CustomLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.imageView;
      RoundedImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.layout_movie_banner;
      RelativeLayout layoutMovieBanner = ViewBindings.findChildViewById(rootView, id);
      if (layoutMovieBanner == null) {
        break missingId;
      }

      // The cast happens last, so a root that is not a LinearLayout passes both lookups and then
      // throws ClassCastException.
      return new CustomLayoutBinding((LinearLayout) rootView, imageView, layoutMovieBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
