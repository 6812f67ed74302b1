/*
 * Binds the activity_new_design_subscription_plans layout: a ConstraintLayout root plus an
 * ImageView, a LinearLayout and a RecyclerView, each found once and exposed as a non-null field.
 * inflate creates the tree and passes it to bind. bind either returns the full binding or throws,
 * naming the first absent view.
 */
package com.garleria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garleria.android.R;

public final class ActivityNewDesignSubscriptionPlansBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backBt;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final RecyclerView plansRecyclerview;

  private ActivityNewDesignSubscriptionPlansBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backBt, @NonNull LinearLayout ll1,
      @NonNull RecyclerView plansRecyclerview) {
    this.rootView = rootView;
    this.backBt = backBt;
    this.ll1 = ll1;
    this.plansRecyclerview = plansRecyclerview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewDesignSubscriptionPlansBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewDesignSubscriptionPlansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the returned View is the layout's root, which bind casts. A
    // true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_new_design_subscription_plans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewDesignSubscriptionPlansBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Checks run back_bt, ll1, plans_recyclerview in that order. If back_bt and plans_recyclerview
    // were both absent, the message would name back_bt, since id still holds it at the break.
    missingId: {
      id = R.id.back_bt;
      ImageView backBt = ViewBindings.findChildViewById(rootView, id);
      if (backBt == null) {
        break missingId;
      }

      id = R.id.ll1;
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.plans_recyclerview;
      RecyclerView plansRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (plansRecyclerview == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all three views are found, so a wrong root type
      // shows as ClassCastException rather than the missing-view message.
      return new ActivityNewDesignSubscriptionPlansBinding((ConstraintLayout) rootView, backBt, ll1,
          plansRecyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
