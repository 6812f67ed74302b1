/*
 * Gives typed access to the activity_login layout: a ConstraintLayout root and fourteen children,
 * among them an EditText, three LinearLayouts and ten TextViews. inflate creates the tree and
 * passes its root to bind, which resolves the fourteen IDs in a fixed order. It constructs the
 * binding only once all of them are found. Fields are final and assigned once in the private
 * constructor, so the views held never change after bind returns.
 */
package com.garleria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garleria.android.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView countrySpinner;

  @NonNull
  public final EditText emailOrMobile;

  @NonNull
  public final TextView fbTvId;

  @NonNull
  public final TextView googleTvId;

  @NonNull
  public final LinearLayout llFb;

  @NonNull
  public final LinearLayout llGoogle;

  @NonNull
  public final TextView loginBt;

  @NonNull
  public final TextView loginEmail;

  @NonNull
  public final TextView loginMobile;

  @NonNull
  public final TextView orID;

  @NonNull
  public final TextView privacy;

  @NonNull
  public final TextView terms;

  @NonNull
  public final LinearLayout termsandprivacy;

  @NonNull
  public final TextView titleofLoginSignup;

  /**
   * Private and called only from bind, after every argument has been found non-null.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView countrySpinner, @NonNull EditText emailOrMobile, @NonNull TextView fbTvId,
      @NonNull TextView googleTvId, @NonNull LinearLayout llFb, @NonNull LinearLayout llGoogle,
      @NonNull TextView loginBt, @NonNull TextView loginEmail, @NonNull TextView loginMobile,
      @NonNull TextView orID, @NonNull TextView privacy, @NonNull TextView terms,
      @NonNull LinearLayout termsandprivacy, @NonNull TextView titleofLoginSignup) {
    this.rootView = rootView;
    this.countrySpinner = countrySpinner;
    this.emailOrMobile = emailOrMobile;
    this.fbTvId = fbTvId;
    this.googleTvId = googleTvId;
    this.llFb = llFb;
    this.llGoogle = llGoogle;
    this.loginBt = loginBt;
    this.loginEmail = loginEmail;
    this.loginMobile = loginMobile;
    this.orID = orID;
    this.privacy = privacy;
    this.terms = terms;
    this.termsandprivacy = termsandprivacy;
    this.titleofLoginSignup = titleofLoginSignup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns ConstraintLayout instead of View so the root can be used as a layout without
    // casting.
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root comes back detached and the caller must add it to a
    // hierarchy for it to show.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned View is the layout's root, which bind casts; true would
    // return parent instead. When attachToParent is true, parent must be non-null or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.country_spinner;
      TextView countrySpinner = ViewBindings.findChildViewById(rootView, id);
      if (countrySpinner == null) {
        break missingId;
      }

      id = R.id.email_or_mobile;
      // The view with this ID must be an EditText; a view of another type fails this assignment
      // with ClassCastException rather than being reported as a missing ID.
      EditText emailOrMobile = ViewBindings.findChildViewById(rootView, id);
      if (emailOrMobile == null) {
        break missingId;
      }

      id = R.id.fb_tv_id;
      TextView fbTvId = ViewBindings.findChildViewById(rootView, id);
      if (fbTvId == null) {
        break missingId;
      }

      id = R.id.google_tv_id;
      TextView googleTvId = ViewBindings.findChildViewById(rootView, id);
      if (googleTvId == null) {
        break missingId;
      }

      id = R.id.ll_fb;
      LinearLayout llFb = ViewBindings.findChildViewById(rootView, id);
      if (llFb == null) {
        break missingId;
      }

      id = R.id.ll_google;
      LinearLayout llGoogle = ViewBindings.findChildViewById(rootView, id);
      if (llGoogle == null) {
        break missingId;
      }

      id = R.id.login_bt;
      TextView loginBt = ViewBindings.findChildViewById(rootView, id);
      if (loginBt == null) {
        break missingId;
      }

      id = R.id.login_email;
      TextView loginEmail = ViewBindings.findChildViewById(rootView, id);
      if (loginEmail == null) {
        break missingId;
      }

      id = R.id.login_mobile;
      TextView loginMobile = ViewBindings.findChildViewById(rootView, id);
      if (loginMobile == null) {
        break missingId;
      }

      id = R.id.orID;
      TextView orID = ViewBindings.findChildViewById(rootView, id);
      if (orID == null) {
        break missingId;
      }

      // Only the first absent ID is reported: a layout lacking both privacy and terms fails with
      // privacy, the eleventh lookup, and terms is never searched.
      id = R.id.privacy;
      TextView privacy = ViewBindings.findChildViewById(rootView, id);
      if (privacy == null) {
        break missingId;
      }

      id = R.id.terms;
      TextView terms = ViewBindings.findChildViewById(rootView, id);
      if (terms == null) {
        break missingId;
      }

      id = R.id.termsandprivacy;
      LinearLayout termsandprivacy = ViewBindings.findChildViewById(rootView, id);
      if (termsandprivacy == null) {
        break missingId;
      }

      id = R.id.titleof_login_signup;
      TextView titleofLoginSignup = ViewBindings.findChildViewById(rootView, id);
      if (titleofLoginSignup == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout, even after all
      // fourteen children resolved.
      return new ActivityLoginBinding((ConstraintLayout) rootView, countrySpinner, emailOrMobile,
          fbTvId, googleTvId, llFb, llGoogle, loginBt, loginEmail, loginMobile, orID, privacy,
          terms, termsandprivacy, titleofLoginSignup);
    }
    // getResourceName renders id as package:type/entry for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
