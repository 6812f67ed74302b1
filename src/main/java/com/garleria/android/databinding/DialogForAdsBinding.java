/*
 * Gives typed access to the dialog_for_ads layout: a RelativeLayout root with ImageViews under IDs
 * card_image and close_ad. inflate passes the inflated root to bind. bind finds both views in that
 * order and builds the instance, or throws naming the first one absent.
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

/**
 * A view binding for a the layout {@code res/layout/dialog_for_ads.xml}.
 * <p>
 * The original file this view binding was generated from is at {@code res/layout/dialog_for_ads.xml}.
 */
public final class DialogForAdsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Both image fields are non-null on a built instance, because bind throws before construction
   * when either lookup fails.
   */
  @NonNull
  public final ImageView cardImage;

  @NonNull
  public final ImageView closeAd;

  private DialogForAdsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView cardImage,
      @NonNull ImageView closeAd) {
    this.rootView = rootView;
    this.cardImage = cardImage;
    this.closeAd = closeAd;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogForAdsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only lends layout parameters during inflation. attachToParent set to true adds the
   * root by hand and needs a non-null parent.
   */
  @NonNull
  public static DialogForAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_for_ads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogForAdsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.card_image;
      ImageView cardImage = ViewBindings.findChildViewById(rootView, id);
      if (cardImage == null) {
        break missingId;
      }

      id = R.id.close_ad;
      ImageView closeAd = ViewBindings.findChildViewById(rootView, id);
      if (closeAd == null) {
        break missingId;
      }

      // The cast runs after both lookups, so a root that is not a RelativeLayout throws
      // ClassCastException instead of the missing-view message.
      return new DialogForAdsBinding((RelativeLayout) rootView, cardImage, closeAd);
    }
    // getResourceName yields the package:type/entry form, so the message ends in id/close_ad when
    // only close_ad is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
