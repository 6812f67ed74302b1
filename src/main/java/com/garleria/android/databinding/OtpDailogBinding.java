/*
 * Binds the otp_dailog layout. It holds a back ImageView, a countdown TextView, six EditTexts
 * etOtp1 to etOtp6, a RelativeLayout ll2, three more TextViews and the ConstraintLayout root. The
 * inflate overloads create the tree and delegate to bind. bind runs twelve lookups in field order
 * and then calls the private constructor, which stores every reference in a final field. The first
 * id that cannot be found ends bind with a NullPointerException naming it.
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

public final class OtpDailogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backBt;

  @NonNull
  public final TextView countDown;

  /**
   * etOtp1 to etOtp6 are six separate fields, not an array, so code that visits them in turn has
   * to name each one.
   */
  @NonNull
  public final EditText etOtp1;

  @NonNull
  public final EditText etOtp2;

  @NonNull
  public final EditText etOtp3;

  @NonNull
  public final EditText etOtp4;

  @NonNull
  public final EditText etOtp5;

  @NonNull
  public final EditText etOtp6;

  /**
   * Unlike ll1 in the other bindings, ll2 is a child found by id, not the root, so a layout
   * without it fails in bind.
   */
  @NonNull
  public final RelativeLayout ll2;

  @NonNull
  public final TextView resendOtp;

  @NonNull
  public final TextView textMobile;

  @NonNull
  public final TextView verify;

  /**
   * Only bind calls this constructor, and it passes references that were all checked for null
   * first.
   */
  private OtpDailogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backBt,
      @NonNull TextView countDown, @NonNull EditText etOtp1, @NonNull EditText etOtp2,
      @NonNull EditText etOtp3, @NonNull EditText etOtp4, @NonNull EditText etOtp5,
      @NonNull EditText etOtp6, @NonNull RelativeLayout ll2, @NonNull TextView resendOtp,
      @NonNull TextView textMobile, @NonNull TextView verify) {
    this.rootView = rootView;
    this.backBt = backBt;
    this.countDown = countDown;
    this.etOtp1 = etOtp1;
    this.etOtp2 = etOtp2;
    this.etOtp3 = etOtp3;
    this.etOtp4 = etOtp4;
    this.etOtp5 = etOtp5;
    this.etOtp6 = etOtp6;
    this.ll2 = ll2;
    this.resendOtp = resendOtp;
    this.textMobile = textMobile;
    this.verify = verify;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OtpDailogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtpDailogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null for the addView that follows.
    View root = inflater.inflate(R.layout.otp_dailog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtpDailogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      // The order is back_bt, count_down, et_otp1 to et_otp6, ll2, resend_otp, text_mobile,
      // verify. The first absent id in this order is the one reported.
      id = R.id.back_bt;
      ImageView backBt = ViewBindings.findChildViewById(rootView, id);
      if (backBt == null) {
        break missingId;
      }

      id = R.id.count_down;
      TextView countDown = ViewBindings.findChildViewById(rootView, id);
      if (countDown == null) {
        break missingId;
      }

      // The six boxes are checked in numeric order. With et_otp2 and et_otp5 both absent, the
      // exception names et_otp2.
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

      id = R.id.et_otp5;
      EditText etOtp5 = ViewBindings.findChildViewById(rootView, id);
      if (etOtp5 == null) {
        break missingId;
      }

      id = R.id.et_otp6;
      EditText etOtp6 = ViewBindings.findChildViewById(rootView, id);
      if (etOtp6 == null) {
        break missingId;
      }

      // ll2 is looked up like any other child; no part of this method uses it as the root.
      id = R.id.ll2;
      RelativeLayout ll2 = ViewBindings.findChildViewById(rootView, id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.resend_otp;
      TextView resendOtp = ViewBindings.findChildViewById(rootView, id);
      if (resendOtp == null) {
        break missingId;
      }

      id = R.id.text_mobile;
      TextView textMobile = ViewBindings.findChildViewById(rootView, id);
      if (textMobile == null) {
        break missingId;
      }

      id = R.id.verify;
      TextView verify = ViewBindings.findChildViewById(rootView, id);
      if (verify == null) {
        break missingId;
      }

      // The root cast comes after all twelve lookups. A root that is not a ConstraintLayout throws
      // ClassCastException only when every child was found.
      return new OtpDailogBinding((ConstraintLayout) rootView, backBt, countDown, etOtp1, etOtp2,
          etOtp3, etOtp4, etOtp5, etOtp6, ll2, resendOtp, textMobile, verify);
    }
    // For example, "com.garleria.android:id/et_otp3" when that box is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
