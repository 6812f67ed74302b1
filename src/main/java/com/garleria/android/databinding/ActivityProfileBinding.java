/*
 * Binds the activity_profile layout to twenty-one typed views under a ConstraintLayout root.
 * inflate builds the tree from that layout and calls bind. bind looks up each id in a fixed order
 * and then calls the private constructor, which copies every view into a public final field. The
 * root is kept private and reached through getRoot. The three RadioButtons and the RadioGroup are
 * found separately by id, and the binding ties them together in no way beyond holding each
 * reference. A caller that binds a tree missing any one of the twenty-one ids gets an exception
 * instead of a partial binding.
 */
package com.garleria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garleria.android.R;

public final class ActivityProfileBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is typed as ConstraintLayout because bind casts the root to that
   * class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backBt;

  @NonNull
  public final CheckBox checkbox1;

  @NonNull
  public final CheckBox checkbox2;

  @NonNull
  public final CheckBox checkbox3;

  @NonNull
  public final CheckBox checkbox4;

  @NonNull
  public final CheckBox checkbox5;

  @NonNull
  public final EditText etDob;

  @NonNull
  public final RadioButton female;

  @NonNull
  public final RadioButton male;

  @NonNull
  public final RadioButton others;

  @NonNull
  public final TextView profileTitel;

  @NonNull
  public final RadioGroup radioGroup;

  /**
   * The field types follow the lookups, not the names. tvDobUpdate, tvEmailUpdate, tvMobileUpdate
   * and tvUsernameUpdate are ImageViews, while tvGenderUpdate and tvInterestsUpdate are TextViews.
   */
  @NonNull
  public final ImageView tvDobUpdate;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final ImageView tvEmailUpdate;

  @NonNull
  public final TextView tvGenderUpdate;

  @NonNull
  public final TextView tvInterestsUpdate;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final ImageView tvMobileUpdate;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final ImageView tvUsernameUpdate;

  /**
   * Twenty-two positional arguments, many of the same type. An order that differs from the field
   * list still compiles but stores views in the wrong fields.
   */
  private ActivityProfileBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backBt,
      @NonNull CheckBox checkbox1, @NonNull CheckBox checkbox2, @NonNull CheckBox checkbox3,
      @NonNull CheckBox checkbox4, @NonNull CheckBox checkbox5, @NonNull EditText etDob,
      @NonNull RadioButton female, @NonNull RadioButton male, @NonNull RadioButton others,
      @NonNull TextView profileTitel, @NonNull RadioGroup radioGroup, @NonNull ImageView tvDobUpdate,
      @NonNull TextView tvEmail, @NonNull ImageView tvEmailUpdate,
      @NonNull TextView tvGenderUpdate, @NonNull TextView tvInterestsUpdate,
      @NonNull TextView tvMobile, @NonNull ImageView tvMobileUpdate, @NonNull TextView tvUsername,
      @NonNull ImageView tvUsernameUpdate) {
    this.rootView = rootView;
    this.backBt = backBt;
    this.checkbox1 = checkbox1;
    this.checkbox2 = checkbox2;
    this.checkbox3 = checkbox3;
    this.checkbox4 = checkbox4;
    this.checkbox5 = checkbox5;
    this.etDob = etDob;
    this.female = female;
    this.male = male;
    this.others = others;
    this.profileTitel = profileTitel;
    this.radioGroup = radioGroup;
    this.tvDobUpdate = tvDobUpdate;
    this.tvEmail = tvEmail;
    this.tvEmailUpdate = tvEmailUpdate;
    this.tvGenderUpdate = tvGenderUpdate;
    this.tvInterestsUpdate = tvInterestsUpdate;
    this.tvMobile = tvMobile;
    this.tvMobileUpdate = tvMobileUpdate;
    this.tvUsername = tvUsername;
    this.tvUsernameUpdate = tvUsernameUpdate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from parent while
    // still returning the root, not parent. bind therefore always receives the layout's own root.
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported in the exception.
    int id;
    missingId: {
      // The order of these lookups fixes which id is reported. If checkbox3 and tv_email are both
      // missing, the message names checkbox3, because the search stops at the first null.
      id = R.id.back_bt;
      ImageView backBt = ViewBindings.findChildViewById(rootView, id);
      if (backBt == null) {
        break missingId;
      }

      id = R.id.checkbox1;
      CheckBox checkbox1 = ViewBindings.findChildViewById(rootView, id);
      if (checkbox1 == null) {
        break missingId;
      }

      id = R.id.checkbox2;
      CheckBox checkbox2 = ViewBindings.findChildViewById(rootView, id);
      if (checkbox2 == null) {
        break missingId;
      }

      id = R.id.checkbox3;
      CheckBox checkbox3 = ViewBindings.findChildViewById(rootView, id);
      if (checkbox3 == null) {
        break missingId;
      }

      id = R.id.checkbox4;
      CheckBox checkbox4 = ViewBindings.findChildViewById(rootView, id);
      if (checkbox4 == null) {
        break missingId;
      }

      id = R.id.checkbox5;
      CheckBox checkbox5 = ViewBindings.findChildViewById(rootView, id);
      if (checkbox5 == null) {
        break missingId;
      }

      id = R.id.et_dob;
      EditText etDob = ViewBindings.findChildViewById(rootView, id);
      if (etDob == null) {
        break missingId;
      }

      // female, male and others are each required, with no link to radio_group checked here. The
      // RadioGroup is looked up on its own further down.
      id = R.id.female;
      RadioButton female = ViewBindings.findChildViewById(rootView, id);
      if (female == null) {
        break missingId;
      }

      id = R.id.male;
      RadioButton male = ViewBindings.findChildViewById(rootView, id);
      if (male == null) {
        break missingId;
      }

      id = R.id.others;
      RadioButton others = ViewBindings.findChildViewById(rootView, id);
      if (others == null) {
        break missingId;
      }

      id = R.id.profile_titel;
      TextView profileTitel = ViewBindings.findChildViewById(rootView, id);
      if (profileTitel == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      // tv_dob_update is read as an ImageView. A TextView under that id would throw
      // ClassCastException at this assignment rather than reach the missing-view path.
      id = R.id.tv_dob_update;
      ImageView tvDobUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvDobUpdate == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_email_update;
      ImageView tvEmailUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailUpdate == null) {
        break missingId;
      }

      id = R.id.tv_gender_update;
      TextView tvGenderUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvGenderUpdate == null) {
        break missingId;
      }

      id = R.id.tv_interests_update;
      TextView tvInterestsUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvInterestsUpdate == null) {
        break missingId;
      }

      id = R.id.tv_mobile;
      TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tv_mobile_update;
      ImageView tvMobileUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileUpdate == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      id = R.id.tv_username_update;
      ImageView tvUsernameUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvUsernameUpdate == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout. The argument
      // order here must line up with the constructor's parameter list.
      return new ActivityProfileBinding((ConstraintLayout) rootView, backBt, checkbox1, checkbox2,
          checkbox3, checkbox4, checkbox5, etDob, female, male, others, profileTitel, radioGroup,
          tvDobUpdate, tvEmail, tvEmailUpdate, tvGenderUpdate, tvInterestsUpdate, tvMobile,
          tvMobileUpdate, tvUsername, tvUsernameUpdate);
    }
    // Reached only through a break, with id holding the failed lookup. getResourceName turns it
    // into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
