/*
 * Holds typed references to the views of the activity_activate_tv layout. inflate builds the view
 * tree from the layout resource and hands its root to bind. bind looks up seven required child
 * views by id and passes them, with the root, to the private constructor. bind is the only caller
 * of that constructor, so every public field is non-null once an instance exists. A missing view
 * stops construction with a NullPointerException naming its id.
 */
package com.garleria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garleria.android.R;

public final class ActivityActivateTvBinding implements ViewBinding {
  /**
   * Root of the inflated layout, cast from the view given to bind; getRoot returns this same
   * object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backBt;

  @NonNull
  public final EditText etOtp1;

  @NonNull
  public final EditText etOtp2;

  @NonNull
  public final EditText etOtp3;

  @NonNull
  public final EditText etOtp4;

  @NonNull
  public final RelativeLayout ll2;

  @NonNull
  public final TextView tvActivet;

  private ActivityActivateTvBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backBt,
      @NonNull EditText etOtp1, @NonNull EditText etOtp2, @NonNull EditText etOtp3,
      @NonNull EditText etOtp4, @NonNull RelativeLayout ll2, @NonNull TextView tvActivet) {
    this.rootView = rootView;
    this.backBt = backBt;
    this.etOtp1 = etOtp1;
    this.etOtp2 = etOtp2;
    this.etOtp3 = etOtp3;
    this.etOtp4 = etOtp4;
    this.ll2 = ll2;
    this.tvActivet = tvActivet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActivateTvBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActivateTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attachToRoot
    // stays false and attaching is done below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_activate_tv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActivateTvBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each id is stored before its lookup, so a break leaves id holding the view that was not
      // found; with back_bt and et_otp1 present but et_otp2 absent, the block exits with id equal
      // to R.id.et_otp2 and the later lookups are skipped.
      id = R.id.back_bt;
      ImageView backBt = ViewBindings.findChildViewById(rootView, id);
      if (backBt == null) {
        break missingId;
      }

      id = R.id.et_otp1;
      EditText etOtp1 = ViewBindings.findChildViewById(rootView, id);
      if (etOtp1 == null) {
        break missingId;
      }

      id = R.id.et_otp2;
      EditText etOtp2 = ViewBindings.findChildViewById(rootView, id);
      if (etOtp2 == null) {
        break missingId;
      }

      id = R.id.et_otp3;
      EditText etOtp3 = ViewBindings.findChildViewById(rootView, id);
      if (etOtp3 == null) {
        break missingId;
      }

      id = R.id.et_otp4;
      EditText etOtp4 = ViewBindings.findChildViewById(rootView, id);
      if (etOtp4 == null) {
        break missingId;
      }

      id = R.id.ll2;
      RelativeLayout ll2 = ViewBindings.findChildViewById(rootView, id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.tv_activet;
      TextView tvActivet = ViewBindings.findChildViewById(rootView, id);
      if (tvActivet == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the given tree is not a
      // ConstraintLayout, even when every child was found.
      return new ActivityActivateTvBinding((ConstraintLayout) rootView, backBt, etOtp1, etOtp2,
          etOtp3, etOtp4, ll2, tvActivet);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
