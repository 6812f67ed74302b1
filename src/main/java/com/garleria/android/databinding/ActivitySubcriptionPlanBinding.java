/*
 * Binds the activity_subcription_plan layout, whose LinearLayout root must hold seventeen required
 * children. These include a plans RecyclerView, a promo-code EditText with its CheckBox and apply
 * Button, three LinearLayout containers, back and remove images, and text views for plan name,
 * price, discount and total. Both inflate overloads funnel into bind. bind finds each child by id
 * in field declaration order, then returns a binding through the private constructor or throws on
 * the first id not found.
 */
package com.garleria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garleria.android.R;

public final class ActivitySubcriptionPlanBinding implements ViewBinding {
  /**
   * Only getRoot exposes it, and every public field is a child found under it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button apply;

  @NonNull
  public final ImageView backBt;

  /**
   * Typed CheckBox, so the view with this id must be a CheckBox or a subclass, or the assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final CheckBox checkboxHavepromo;

  @NonNull
  public final TextView discountAmount;

  @NonNull
  public final LinearLayout discountPromoll;

  @NonNull
  public final LinearLayout llSeletedItem;

  @NonNull
  public final TextView planPrice;

  @NonNull
  public final TextView planeName;

  /**
   * proceed and skip are typed TextView, unlike apply's Button. Since Button extends TextView, any
   * TextView subclass in the layout satisfies these fields.
   */
  @NonNull
  public final TextView proceed;

  @NonNull
  public final EditText promocodeEd;

  @NonNull
  public final LinearLayout promoll;

  @NonNull
  public final RecyclerView rcyPlansList;

  @NonNull
  public final ImageView remove;

  @NonNull
  public final TextView skip;

  @NonNull
  public final TextView subTv;

  @NonNull
  public final TextView titelOfSubcription;

  @NonNull
  public final TextView totalPayAmount;

  /**
   * Private, and bind is its sole caller, passing the children in field order.
   */
  private ActivitySubcriptionPlanBinding(@NonNull LinearLayout rootView, @NonNull Button apply,
      @NonNull ImageView backBt, @NonNull CheckBox checkboxHavepromo,
      @NonNull TextView discountAmount, @NonNull LinearLayout discountPromoll,
      @NonNull LinearLayout llSeletedItem, @NonNull TextView planPrice, @NonNull TextView planeName,
      @NonNull TextView proceed, @NonNull EditText promocodeEd, @NonNull LinearLayout promoll,
      @NonNull RecyclerView rcyPlansList, @NonNull ImageView remove, @NonNull TextView skip,
      @NonNull TextView subTv, @NonNull TextView titelOfSubcription,
      @NonNull TextView totalPayAmount) {
    this.rootView = rootView;
    this.apply = apply;
    this.backBt = backBt;
    this.checkboxHavepromo = checkboxHavepromo;
    this.discountAmount = discountAmount;
    this.discountPromoll = discountPromoll;
    this.llSeletedItem = llSeletedItem;
    this.planPrice = planPrice;
    this.planeName = planeName;
    this.proceed = proceed;
    this.promocodeEd = promocodeEd;
    this.promoll = promoll;
    this.rcyPlansList = rcyPlansList;
    this.remove = remove;
    this.skip = skip;
    this.subTv = subTv;
    this.titelOfSubcription = titelOfSubcription;
    this.totalPayAmount = totalPayAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubcriptionPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubcriptionPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attachToParent is true, the branch below adds the
    // root, so parent is never given the view twice.
    View root = inflater.inflate(R.layout.activity_subcription_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubcriptionPlanBinding bind(@NonNull View rootView) {
    int id;
    // Seventeen lookups run in order, and each sets id first, so a break carries the id of the
    // first child missing. Example: with promocode_ed and skip both absent, the tenth lookup
    // breaks and the message names promocode_ed.
    missingId: {
      id = R.id.apply;
      Button apply = ViewBindings.findChildViewById(rootView, id);
      if (apply == null) {
        break missingId;
      }

      id = R.id.back_bt;
      ImageView backBt = ViewBindings.findChildViewById(rootView, id);
      if (backBt == null) {
        break missingId;
      }

      id = R.id.checkboxHavepromo;
      CheckBox checkboxHavepromo = ViewBindings.findChildViewById(rootView, id);
      if (checkboxHavepromo == null) {
        break missingId;
      }

      id = R.id.discount_amount;
      TextView discountAmount = ViewBindings.findChildViewById(rootView, id);
      if (discountAmount == null) {
        break missingId;
      }

      id = R.id.discountPromoll;
      LinearLayout discountPromoll = ViewBindings.findChildViewById(rootView, id);
      if (discountPromoll == null) {
        break missingId;
      }

      id = R.id.ll_seleted_item;
      LinearLayout llSeletedItem = ViewBindings.findChildViewById(rootView, id);
      if (llSeletedItem == null) {
        break missingId;
      }

      id = R.id.plan_price;
      TextView planPrice = ViewBindings.findChildViewById(rootView, id);
      if (planPrice == null) {
        break missingId;
      }

      id = R.id.plane_name;
      TextView planeName = ViewBindings.findChildViewById(rootView, id);
      if (planeName == null) {
        break missingId;
      }

      id = R.id.proceed;
      TextView proceed = ViewBindings.findChildViewById(rootView, id);
      if (proceed == null) {
        break missingId;
      }

      id = R.id.promocode_ed;
      // A plain TextView under promocode_ed would fail this assignment with ClassCastException
      // rather than reach the null check.
      EditText promocodeEd = ViewBindings.findChildViewById(rootView, id);
      if (promocodeEd == null) {
        break missingId;
      }

      id = R.id.promoll;
      LinearLayout promoll = ViewBindings.findChildViewById(rootView, id);
      if (promoll == null) {
        break missingId;
      }

      id = R.id.rcy_plans_list;
      RecyclerView rcyPlansList = ViewBindings.findChildViewById(rootView, id);
      if (rcyPlansList == null) {
        break missingId;
      }

      id = R.id.remove;
      ImageView remove = ViewBindings.findChildViewById(rootView, id);
      if (remove == null) {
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

      id = R.id.titel_of_subcription;
      TextView titelOfSubcription = ViewBindings.findChildViewById(rootView, id);
      if (titelOfSubcription == null) {
        break missingId;
      }

      id = R.id.total_pay_amount;
      TextView totalPayAmount = ViewBindings.findChildViewById(rootView, id);
      if (totalPayAmount == null) {
        break missingId;
      }

      // Only after all children are found is the root cast to LinearLayout, which throws
      // ClassCastException for any other root type.
      return new ActivitySubcriptionPlanBinding((LinearLayout) rootView, apply, backBt,
          checkboxHavepromo, discountAmount, discountPromoll, llSeletedItem, planPrice, planeName,
          proceed, promocodeEd, promoll, rcyPlansList, remove, skip, subTv, titelOfSubcription,
          totalPayAmount);
    }
    // This yields e.g. "com.garleria.android:id/apply", so the message names the view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown from bind, it also escapes both inflate overloads, since neither catches it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
