/*
 * Binds the activity_verify_otp layout, giving typed references to its twelve views under a
 * ConstraintLayout root. These are six EditText fields, otp1 to otp6, plus two images, three texts
 * and one LinearLayout. inflate creates the tree and passes the root to bind. bind finds each view
 * by id and throws an error naming the first absent one; otherwise it builds the instance through
 * the private constructor, so no field is null afterwards.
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

public final class ActivityVerifyOtpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backArrowIv;

  @NonNull
  public final TextView btEmail;

  @NonNull
  public final ImageView emailEdit;

  @NonNull
  public final LinearLayout ll1;

  /**
   * The six EditText fields are separate, not an array, so code that walks them in order must list
   * otp1 through otp6 itself. They map to ids otp_1 through otp_6.
   */
  @NonNull
  public final EditText otp1;

  @NonNull
  public final EditText otp2;

  @NonNull
  public final EditText otp3;

  @NonNull
  public final EditText otp4;

  @NonNull
  public final EditText otp5;

  @NonNull
  public final EditText otp6;

  @NonNull
  public final TextView resendEmail;

  @NonNull
  public final TextView tvEmail;

  /**
   * Arguments arrive from bind already null-checked. The field list, this parameter list and the
   * constructor call in bind must change together whenever the layout's views change.
   */
  private ActivityVerifyOtpBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backArrowIv, @NonNull TextView btEmail, @NonNull ImageView emailEdit,
      @NonNull LinearLayout ll1, @NonNull EditText otp1, @NonNull EditText otp2,
      @NonNull EditText otp3, @NonNull EditText otp4, @NonNull EditText otp5,
      @NonNull EditText otp6, @NonNull TextView resendEmail, @NonNull TextView tvEmail) {
    this.rootView = rootView;
    this.backArrowIv = backArrowIv;
    this.btEmail = btEmail;
    this.emailEdit = emailEdit;
    this.ll1 = ll1;
    this.otp1 = otp1;
    this.otp2 = otp2;
    this.otp3 = otp3;
    this.otp4 = otp4;
    this.otp5 = otp5;
    this.otp6 = otp6;
    this.resendEmail = resendEmail;
    this.tvEmail = tvEmail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerifyOtpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifyOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so bind receives the layout root. With attachToParent true,
    // parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_verify_otp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerifyOtpBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // id is set before each search so that a break leaves it on the missing view. For example, if
    // otp_4 is absent, the lookups stop there with id equal to R.id.otp_4. otp_5, otp_6 and later
    // views are never searched, and the message names otp_4 only.
    missingId: {
      id = R.id.back_arrow_iv;
      ImageView backArrowIv = ViewBindings.findChildViewById(rootView, id);
      if (backArrowIv == null) {
        break missingId;
      }

      id = R.id.bt_email;
      TextView btEmail = ViewBindings.findChildViewById(rootView, id);
      if (btEmail == null) {
        break missingId;
      }

      id = R.id.email_edit;
      ImageView emailEdit = ViewBindings.findChildViewById(rootView, id);
      if (emailEdit == null) {
        break missingId;
      }

      id = R.id.ll1;
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.otp_1;
      EditText otp1 = ViewBindings.findChildViewById(rootView, id);
      if (otp1 == null) {
        break missingId;
      }

      id = R.id.otp_2;
      EditText otp2 = ViewBindings.findChildViewById(rootView, id);
      if (otp2 == null) {
        break missingId;
      }

      id = R.id.otp_3;
      EditText otp3 = ViewBindings.findChildViewById(rootView, id);
      if (otp3 == null) {
        break missingId;
      }

      id = R.id.otp_4;
      EditText otp4 = ViewBindings.findChildViewById(rootView, id);
      if (otp4 == null) {
        break missingId;
      }

      id = R.id.otp_5;
      EditText otp5 = ViewBindings.findChildViewById(rootView, id);
      if (otp5 == null) {
        break missingId;
      }

      id = R.id.otp_6;
      EditText otp6 = ViewBindings.findChildViewById(rootView, id);
      if (otp6 == null) {
        break missingId;
      }

      id = R.id.resend_email;
      TextView resendEmail = ViewBindings.findChildViewById(rootView, id);
      if (resendEmail == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ActivityVerifyOtpBinding((ConstraintLayout) rootView, backArrowIv, btEmail,
          emailEdit, ll1, otp1, otp2, otp3, otp4, otp5, otp6, resendEmail, tvEmail);
    }
    // Converts the numeric id to its package:id/entry resource name for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
