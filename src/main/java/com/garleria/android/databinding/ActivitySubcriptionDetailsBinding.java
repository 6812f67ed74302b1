/*
 * Binds the activity_subcription_details layout, a ConstraintLayout root with sixteen required
 * children. These are text views for subscription and billing details, three LinearLayout
 * containers, back and retry images and a plans RecyclerView. The single-argument inflate
 * delegates to the three-argument one, which inflates the tree, optionally adds it to a parent and
 * passes the root to bind. bind looks the children up one at a time, in field declaration order.
 * It either builds the binding through the private constructor or throws on the first id it cannot
 * find.
 */
package com.garleria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garleria.android.R;

public final class ActivitySubcriptionDetailsBinding implements ViewBinding {
  /**
   * Held privately and handed out by getRoot; no public field refers to it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout activeSubLL;

  @NonNull
  public final TextView activeTitle;

  @NonNull
  public final ImageView backBt;

  @NonNull
  public final TextView cancelSubcription;

  @NonNull
  public final LinearLayout fullLayout;

  @NonNull
  public final TextView mySubTitel;

  @NonNull
  public final TextView nextBilling;

  @NonNull
  public final TextView nextBillingTitel;

  @NonNull
  public final TextView packnameSub;

  @NonNull
  public final RecyclerView rcyPlansList;

  @NonNull
  public final ImageView retry;

  @NonNull
  public final TextView statinFrom;

  @NonNull
  public final LinearLayout subLl1;

  @NonNull
  public final TextView subcriptionTitel;

  @NonNull
  public final TextView subscribeId;

  @NonNull
  public final TextView upgrade;

  /**
   * Private, and its only caller passes views bind has already checked, so each final field stays
   * non-null for the life of the binding.
   */
  private ActivitySubcriptionDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout activeSubLL, @NonNull TextView activeTitle, @NonNull ImageView backBt,
      @NonNull TextView cancelSubcription, @NonNull LinearLayout fullLayout,
      @NonNull TextView mySubTitel, @NonNull TextView nextBilling,
      @NonNull TextView nextBillingTitel, @NonNull TextView packnameSub,
      @NonNull RecyclerView rcyPlansList, @NonNull ImageView retry, @NonNull TextView statinFrom,
      @NonNull LinearLayout subLl1, @NonNull TextView subcriptionTitel,
      @NonNull TextView subscribeId, @NonNull TextView upgrade) {
    this.rootView = rootView;
    this.activeSubLL = activeSubLL;
    this.activeTitle = activeTitle;
    this.backBt = backBt;
    this.cancelSubcription = cancelSubcription;
    this.fullLayout = fullLayout;
    this.mySubTitel = mySubTitel;
    this.nextBilling = nextBilling;
    this.nextBillingTitel = nextBillingTitel;
    this.packnameSub = packnameSub;
    this.rcyPlansList = rcyPlansList;
    this.retry = retry;
    this.statinFrom = statinFrom;
    this.subLl1 = subLl1;
    this.subcriptionTitel = subcriptionTitel;
    this.subscribeId = subscribeId;
    this.upgrade = upgrade;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubcriptionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the root gets no layout parameters from a
    // parent and the result sits in no view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubcriptionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false even when attachToParent is true. Attaching happens in the
    // branch below, and parent is given only for the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_subcription_details, parent, false);
    if (attachToParent) {
      // The view is added before bind runs, so if bind then throws, the root stays in parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubcriptionDetailsBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried, so every break leaves with it set to the view that lookup
    // missed. Example: with retry and upgrade both absent, the lookups stop at retry, the
    // eleventh, and upgrade is never searched.
    missingId: {
      id = R.id.activeSubLL;
      LinearLayout activeSubLL = ViewBindings.findChildViewById(rootView, id);
      if (activeSubLL == null) {
        break missingId;
      }

      id = R.id.active_title;
      TextView activeTitle = ViewBindings.findChildViewById(rootView, id);
      if (activeTitle == null) {
        break missingId;
      }

      id = R.id.back_bt;
      ImageView backBt = ViewBindings.findChildViewById(rootView, id);
      if (backBt == null) {
        break missingId;
      }

      id = R.id.cancel_subcription;
      TextView cancelSubcription = ViewBindings.findChildViewById(rootView, id);
      if (cancelSubcription == null) {
        break missingId;
      }

      id = R.id.full_layout;
      LinearLayout fullLayout = ViewBindings.findChildViewById(rootView, id);
      if (fullLayout == null) {
        break missingId;
      }

      id = R.id.my_sub_titel;
      TextView mySubTitel = ViewBindings.findChildViewById(rootView, id);
      if (mySubTitel == null) {
        break missingId;
      }

      id = R.id.next_billing;
      TextView nextBilling = ViewBindings.findChildViewById(rootView, id);
      if (nextBilling == null) {
        break missingId;
      }

      id = R.id.next_billing_titel;
      TextView nextBillingTitel = ViewBindings.findChildViewById(rootView, id);
      if (nextBillingTitel == null) {
        break missingId;
      }

      id = R.id.packname_sub;
      TextView packnameSub = ViewBindings.findChildViewById(rootView, id);
      if (packnameSub == null) {
        break missingId;
      }

      id = R.id.rcy_plans_list;
      // Only presence and type are checked. Nothing about a view's state, such as an adapter for
      // this list, is set up here.
      RecyclerView rcyPlansList = ViewBindings.findChildViewById(rootView, id);
      if (rcyPlansList == null) {
        break missingId;
      }

      id = R.id.retry;
      ImageView retry = ViewBindings.findChildViewById(rootView, id);
      if (retry == null) {
        break missingId;
      }

      id = R.id.statin_from;
      TextView statinFrom = ViewBindings.findChildViewById(rootView, id);
      if (statinFrom == null) {
        break missingId;
      }

      id = R.id.sub_ll1;
      LinearLayout subLl1 = ViewBindings.findChildViewById(rootView, id);
      if (subLl1 == null) {
        break missingId;
      }

      id = R.id.subcriptionTitel;
      TextView subcriptionTitel = ViewBindings.findChildViewById(rootView, id);
      if (subcriptionTitel == null) {
        break missingId;
      }

      id = R.id.subscribe_id;
      TextView subscribeId = ViewBindings.findChildViewById(rootView, id);
      if (subscribeId == null) {
        break missingId;
      }

      id = R.id.upgrade;
      TextView upgrade = ViewBindings.findChildViewById(rootView, id);
      if (upgrade == null) {
        break missingId;
      }

      // The root cast is the last step and throws ClassCastException if the layout's root is not a
      // ConstraintLayout.
      return new ActivitySubcriptionDetailsBinding((ConstraintLayout) rootView, activeSubLL,
          activeTitle, backBt, cancelSubcription, fullLayout, mySubTitel, nextBilling,
          nextBillingTitel, packnameSub, rcyPlansList, retry, statinFrom, subLl1,
          subcriptionTitel, subscribeId, upgrade);
    }
    // This turns the numeric id into its full name for the exception, e.g.
    // "com.garleria.android:id/upgrade".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as an unchecked exception from bind and from both inflate overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
