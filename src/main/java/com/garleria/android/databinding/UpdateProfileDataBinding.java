/*
 * Binds the views of the update_profile_data layout into typed fields so callers can read them
 * without lookups. Both inflate overloads end in bind, which finds each required child by resource
 * ID in a fixed order. It builds the binding only when all four are present; otherwise it throws
 * and names the first ID that was absent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garleria.android.R;

public final class UpdateProfileDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeBt1;

  @NonNull
  public final TextView countrySpinner;

  @NonNull
  public final EditText etFiled1;

  @NonNull
  public final TextView submit1;

  private UpdateProfileDataBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeBt1,
      @NonNull TextView countrySpinner, @NonNull EditText etFiled1, @NonNull TextView submit1) {
    this.rootView = rootView;
    this.closeBt1 = closeBt1;
    this.countrySpinner = countrySpinner;
    this.etFiled1 = etFiled1;
    this.submit1 = submit1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateProfileDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateProfileDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view by hand means the returned view is
    // always the inflated layout itself, never the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.update_profile_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateProfileDataBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the throw below, with id still
    // holding the ID that was being looked for.
    missingId: {
      id = R.id.close_bt1;
      ImageView closeBt1 = ViewBindings.findChildViewById(rootView, id);
      if (closeBt1 == null) {
        break missingId;
      }

      id = R.id.country_spinner;
      TextView countrySpinner = ViewBindings.findChildViewById(rootView, id);
      if (countrySpinner == null) {
        break missingId;
      }

      id = R.id.et_filed1;
      EditText etFiled1 = ViewBindings.findChildViewById(rootView, id);
      if (etFiled1 == null) {
        break missingId;
      }

      id = R.id.submit1;
      TextView submit1 = ViewBindings.findChildViewById(rootView, id);
      if (submit1 == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other view type fails this cast with a
      // ClassCastException.
      return new UpdateProfileDataBinding((LinearLayout) rootView, closeBt1, countrySpinner,
          etFiled1, submit1);
    }
    // Turns the numeric ID into its full resource name; for example, a missing country_spinner
    // gives a message ending in the package name followed by :id/country_spinner.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
