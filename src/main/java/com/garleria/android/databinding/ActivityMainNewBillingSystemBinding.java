/*
 * Binds the activity_main_new_billing_system layout. inflate builds the view tree, and bind finds
 * a RecyclerView and a TextView under the LinearLayout root and stores them, with the root, in
 * final fields. The lookups run in a fixed order, and the first missing one ends bind with a
 * NullPointerException naming its id, so a binding that is built holds only non-null views.
 */
package com.garleria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garleria.android.R;

public final class ActivityMainNewBillingSystemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView, because bind fills it from the cast root rather than from
   * a lookup.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final RecyclerView rcyPlansList;

  @NonNull
  public final TextView title;

  private ActivityMainNewBillingSystemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout main, @NonNull RecyclerView rcyPlansList, @NonNull TextView title) {
    this.rootView = rootView;
    this.main = main;
    this.rcyPlansList = rcyPlansList;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainNewBillingSystemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainNewBillingSystemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main_new_billing_system, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainNewBillingSystemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The root is taken by cast because findChildViewById searches only the root's children and
      // their descendants. A lookup for the root's own id would therefore not find it.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.rcy_plans_list;
      RecyclerView rcyPlansList = ViewBindings.findChildViewById(rootView, id);
      if (rcyPlansList == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ActivityMainNewBillingSystemBinding((LinearLayout) rootView, main, rcyPlansList,
          title);
    }
    // Turns the id into its full resource name, of the form package:id/entry. If both views are
    // missing, the message names rcy_plans_list, the first id checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
