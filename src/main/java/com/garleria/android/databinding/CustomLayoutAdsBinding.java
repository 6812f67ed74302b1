/*
 * Gives typed access to the custom_layout_ads layout: a LinearLayout root and the ImageView with
 * ID ads_banner. Both inflate overloads pass the inflated root to bind. bind finds the ImageView
 * and builds the instance, or throws naming ads_banner when it is absent.
 */
package com.garleria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garleria.android.R;

/**
 * A view binding for a the layout {@code res/layout/custom_layout_ads.xml}.
 * <p>
 * The original file this view binding was generated from is at {@code res/layout/custom_layout_ads.xml}.
 */
public final class CustomLayoutAdsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Non-null on any built instance, since bind throws before constructing one without it.
   */
  @NonNull
  public final ImageView adsBanner;

  private CustomLayoutAdsBinding(@NonNull LinearLayout rootView, @NonNull ImageView adsBanner) {
    this.rootView = rootView;
    this.adsBanner = adsBanner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomLayoutAdsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only provides layout parameters because inflation never attaches. attachToParent
   * set to true adds the root explicitly and requires a non-null parent.
   */
  @NonNull
  public static CustomLayoutAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_layout_ads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomLayoutAdsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.ads_banner;
      ImageView adsBanner = ViewBindings.findChildViewById(rootView, id);
      if (adsBanner == null) {
        break missingId;
      }

      // The cast to LinearLayout comes after the lookup, so a root of another type fails with
      // ClassCastException rather than with the missing-view message.
      return new CustomLayoutAdsBinding((LinearLayout) rootView, adsBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
