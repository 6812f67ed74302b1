/*
 * Binds the activity_ppvplus_subscription layout to fourteen typed views: ImageViews, TextViews,
 * an EditText and a LinearLayout. inflate builds the tree from that layout and passes its root to
 * bind. bind looks up every id in a fixed order and hands the results to the private constructor,
 * which stores them in public final fields. The root stays private behind getRoot. No view is
 * optional, so binding fails if any single id is absent, even one a caller never reads.
 */
package com.garleria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garleria.android.R;

public final class ActivityPpvplusSubscriptionBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is typed as ConstraintLayout because bind casts the root to that
   * class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView applyButton;

  @NonNull
  public final ImageView backBt;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final TextView montlySub;

  @NonNull
  public final ImageView posterImage;

  /**
   * promoCode is the only EditText in this binding; its lookup fails with ClassCastException if
   * the view under promo_code is some other class.
   */
  @NonNull
  public final EditText promoCode;

  @NonNull
  public final TextView promoMessage;

  /**
   * promoll is held as a LinearLayout. A view of another class under that id makes bind throw
   * ClassCastException instead of the missing-view exception.
   */
  @NonNull
  public final LinearLayout promoll;

  @NonNull
  public final TextView rentPrice;

  @NonNull
  public final TextView skip;

  @NonNull
  public final TextView subTv;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView watchIn;

  @NonNull
  public final TextView yearlySub;

  /**
   * Arguments are positional and many share the TextView type, so callers must keep the same order
   * as the fields. Swapping two TextViews would still compile.
   */
  private ActivityPpvplusSubscriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView applyButton, @NonNull ImageView backBt, @NonNull ImageView cancel,
      @NonNull TextView montlySub, @NonNull ImageView posterImage, @NonNull EditText promoCode,
      @NonNull TextView promoMessage, @NonNull LinearLayout promoll, @NonNull TextView rentPrice,
      @NonNull TextView skip, @NonNull TextView subTv, @NonNull TextView title,
      @NonNull TextView watchIn, @NonNull TextView yearlySub) {
    this.rootView = rootView;
    this.applyButton = applyButton;
    this.backBt = backBt;
    this.cancel = cancel;
    this.montlySub = montlySub;
    this.posterImage = posterImage;
    this.promoCode = promoCode;
    this.promoMessage = promoMessage;
    this.promoll = promoll;
    this.rentPrice = rentPrice;
    this.skip = skip;
    this.subTv = subTv;
    this.title = title;
    this.watchIn = watchIn;
    this.yearlySub = yearlySub;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPpvplusSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPpvplusSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from parent while
    // returning the root itself, so bind sees the layout's own root. With a null parent, as in the
    // one-argument inflate, the root gets no such params.
    View root = inflater.inflate(R.layout.activity_ppvplus_subscription, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPpvplusSubscriptionBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported in the exception.
    int id;
    missingId: {
      // Lookups run in field order, from apply_button through yearly_sub. The first null stops the
      // search, so with both cancel and skip missing, only cancel is named.
      id = R.id.apply_button;
      TextView applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.back_bt;
      ImageView backBt = ViewBindings.findChildViewById(rootView, id);
      if (backBt == null) {
        break missingId;
      }

      id = R.id.cancel;
      ImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.montly_sub;
      TextView montlySub = ViewBindings.findChildViewById(rootView, id);
      if (montlySub == null) {
        break missingId;
      }

      id = R.id.posterImage;
      ImageView posterImage = ViewBindings.findChildViewById(rootView, id);
      if (posterImage == null) {
        break missingId;
      }

      id = R.id.promo_code;
      EditText promoCode = ViewBindings.findChildViewById(rootView, id);
      if (promoCode == null) {
        break missingId;
      }

      id = R.id.promo_message;
      TextView promoMessage = ViewBindings.findChildViewById(rootView, id);
      if (promoMessage == null) {
        break missingId;
      }

      id = R.id.promoll;
      LinearLayout promoll = ViewBindings.findChildViewById(rootView, id);
      if (promoll == null) {
        break missingId;
      }

      id = R.id.rent_price;
      TextView rentPrice = ViewBindings.findChildViewById(rootView, id);
      if (rentPrice == null) {
        break missingId;
      }

      id = R.id.skip;
      TextView skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }

      id = R.id.sub_tv;
      TextView subTv = ViewBindings.findChildViewById(rootView, id);
      if (subTv == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.watchIn;
      TextView watchIn = ViewBindings.findChildViewById(rootView, id);
      if (watchIn == null) {
        break missingId;
      }

      id = R.id.yearly_sub;
      TextView yearlySub = ViewBindings.findChildViewById(rootView, id);
      if (yearlySub == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the inflated or supplied root is not a
      // ConstraintLayout.
      return new ActivityPpvplusSubscriptionBinding((ConstraintLayout) rootView, applyButton,
          backBt, cancel, montlySub, posterImage, promoCode, promoMessage, promoll, rentPrice, skip,
          subTv, title, watchIn, yearlySub);
    }
    // Reached only by a break, so id is the id whose lookup returned null. Its resource name, of
    // the form package:type/entry, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
