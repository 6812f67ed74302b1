/*
 * Gives typed access to the activity_google_paly_subscription layout: a ConstraintLayout root
 * holding a Button and two TextViews. inflate builds the tree and passes its root to bind. bind
 * resolves premium_content, subscribe and subscription_status in that order and returns a binding
 * only if all three exist.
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

public final class ActivityGooglePalySubscriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView premiumContent;

  @NonNull
  public final Button subscribe;

  @NonNull
  public final TextView subscriptionStatus;

  private ActivityGooglePalySubscriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView premiumContent, @NonNull Button subscribe,
      @NonNull TextView subscriptionStatus) {
    this.rootView = rootView;
    this.premiumContent = premiumContent;
    this.subscribe = subscribe;
    this.subscriptionStatus = subscriptionStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGooglePalySubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root comes back detached and gets no layout params until it is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGooglePalySubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so bind receives the layout's root rather than parent; with
    // attachToParent true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_google_paly_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGooglePalySubscriptionBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.premium_content;
      TextView premiumContent = ViewBindings.findChildViewById(rootView, id);
      if (premiumContent == null) {
        break missingId;
      }

      // Reached only after premium_content resolved; if subscribe is absent, id is left at
      // R.id.subscribe and subscription_status is never searched.
      id = R.id.subscribe;
      Button subscribe = ViewBindings.findChildViewById(rootView, id);
      if (subscribe == null) {
        break missingId;
      }

      id = R.id.subscription_status;
      TextView subscriptionStatus = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionStatus == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is anything but a ConstraintLayout.
      return new ActivityGooglePalySubscriptionBinding((ConstraintLayout) rootView, premiumContent,
          subscribe, subscriptionStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
