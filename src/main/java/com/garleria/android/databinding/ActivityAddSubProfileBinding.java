/*
 * Binds the activity_add_sub_profile layout to eighteen typed fields. inflate creates the view
 * tree and passes its root to bind, which finds each required child by id in a fixed order. bind
 * then hands them to the private constructor together with the root, cast to LinearLayout. The
 * constructor is reached only after all eighteen lookups succeed, so callers can use every field
 * without null checks. If any view is absent, bind reports the first missing id in lookup order
 * through a NullPointerException instead of returning a partly filled object.
 */
package com.garleria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garleria.android.R;
import com.garleria.android.activity.OtpEditTextFour;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityAddSubProfileBinding implements ViewBinding {
  /**
   * The layout root, kept private and exposed through getRoot typed as LinearLayout rather than as
   * a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final CheckBox checkboxIsChaild;

  /**
   * Declared as OtpEditTextFour, so if the view found under et_otp is some other class, the
   * assignment in bind throws ClassCastException rather than taking the missing-view path.
   */
  @NonNull
  public final OtpEditTextFour etOtp;

  @NonNull
  public final EditText etOtp1;

  @NonNull
  public final EditText etOtp2;

  @NonNull
  public final EditText etOtp3;

  @NonNull
  public final EditText etOtp4;

  @NonNull
  public final LinearLayout otpLl;

  @NonNull
  public final TextView pinText;

  @NonNull
  public final RoundedImageView profileIcon;

  @NonNull
  public final EditText profileName;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Switch switchPin;

  @NonNull
  public final TextView textViewAddProifle;

  @NonNull
  public final TextView textViewDeleteProifle;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvChangeIcon;

  @NonNull
  public final TextView tvChangePin;

  /**
   * Reached only from bind, after every argument has been checked against null.
   */
  private ActivityAddSubProfileBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull CheckBox checkboxIsChaild, @NonNull OtpEditTextFour etOtp, @NonNull EditText etOtp1,
      @NonNull EditText etOtp2, @NonNull EditText etOtp3, @NonNull EditText etOtp4,
      @NonNull LinearLayout otpLl, @NonNull TextView pinText,
      @NonNull RoundedImageView profileIcon, @NonNull EditText profileName,
      @NonNull ScrollView scrollView, @NonNull Switch switchPin,
      @NonNull TextView textViewAddProifle, @NonNull TextView textViewDeleteProifle,
      @NonNull TextView title, @NonNull TextView tvChangeIcon, @NonNull TextView tvChangePin) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.checkboxIsChaild = checkboxIsChaild;
    this.etOtp = etOtp;
    this.etOtp1 = etOtp1;
    this.etOtp2 = etOtp2;
    this.etOtp3 = etOtp3;
    this.etOtp4 = etOtp4;
    this.otpLl = otpLl;
    this.pinText = pinText;
    this.profileIcon = profileIcon;
    this.profileName = profileName;
    this.scrollView = scrollView;
    this.switchPin = switchPin;
    this.textViewAddProifle = textViewAddProifle;
    this.textViewDeleteProifle = textViewDeleteProifle;
    this.title = title;
    this.tvChangeIcon = tvChangeIcon;
    this.tvChangePin = tvChangePin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddSubProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent: the root is neither attached nor given
    // layout params by a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddSubProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root itself rather than the parent,
    // which is what bind needs; attaching is done by hand just below and requires parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_add_sub_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind can still throw after the root has been added to parent, which leaves the view attached
    // with no binding returned.
    return bind(root);
  }

  @NonNull
  public static ActivityAddSubProfileBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Storing the id before each lookup lets the labelled break carry it out; if cancel and
      // title were both missing, only cancel's id is reported, because its lookup comes first.
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.checkboxIsChaild;
      CheckBox checkboxIsChaild = ViewBindings.findChildViewById(rootView, id);
      if (checkboxIsChaild == null) {
        break missingId;
      }

      id = R.id.et_otp;
      OtpEditTextFour etOtp = ViewBindings.findChildViewById(rootView, id);
      if (etOtp == null) {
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

      id = R.id.otp_ll;
      LinearLayout otpLl = ViewBindings.findChildViewById(rootView, id);
      if (otpLl == null) {
        break missingId;
      }

      id = R.id.pinText;
      TextView pinText = ViewBindings.findChildViewById(rootView, id);
      if (pinText == null) {
        break missingId;
      }

      // Declared as RoundedImageView, so the view under profile_icon must be of that class or a
      // subclass for the assignment to succeed.
      id = R.id.profile_icon;
      RoundedImageView profileIcon = ViewBindings.findChildViewById(rootView, id);
      if (profileIcon == null) {
        break missingId;
      }

      id = R.id.profile_name;
      EditText profileName = ViewBindings.findChildViewById(rootView, id);
      if (profileName == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.switch_pin;
      Switch switchPin = ViewBindings.findChildViewById(rootView, id);
      if (switchPin == null) {
        break missingId;
      }

      id = R.id.textViewAddProifle;
      TextView textViewAddProifle = ViewBindings.findChildViewById(rootView, id);
      if (textViewAddProifle == null) {
        break missingId;
      }

      id = R.id.textViewDeleteProifle;
      TextView textViewDeleteProifle = ViewBindings.findChildViewById(rootView, id);
      if (textViewDeleteProifle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_change_icon;
      TextView tvChangeIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeIcon == null) {
        break missingId;
      }

      id = R.id.tv_change_pin;
      TextView tvChangePin = ViewBindings.findChildViewById(rootView, id);
      if (tvChangePin == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all lookups pass, so a layout whose root is
      // another type fails here with ClassCastException, not with the missing-id message.
      return new ActivityAddSubProfileBinding((LinearLayout) rootView, cancel, checkboxIsChaild,
          etOtp, etOtp1, etOtp2, etOtp3, etOtp4, otpLl, pinText, profileIcon, profileName,
          scrollView, switchPin, textViewAddProifle, textViewDeleteProifle, title, tvChangeIcon,
          tvChangePin);
    }
    // Reached only through a break; id then holds the first missing view's resource id, and
    // getResourceName renders it as a package:type/entry string for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
