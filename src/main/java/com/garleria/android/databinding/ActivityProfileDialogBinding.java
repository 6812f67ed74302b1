/*
 * Binds the activity_profile_dialog layout to six typed views: an ImageView, an EditText and four
 * TextViews. inflate builds the tree from that layout and passes its root to bind. bind finds each
 * view by id and hands them to the private constructor, which stores them in public final fields.
 * getRoot returns the root, which bind requires to be a ConstraintLayout.
 */
package com.garleria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garleria.android.R;

public final class ActivityProfileDialogBinding implements ViewBinding {
  /**
   * Private and returned by getRoot. It is typed as ConstraintLayout because bind casts the root
   * to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backBt;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final EditText etFiled;

  @NonNull
  public final TextView existing;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView tvCurrentContent;

  /**
   * Private, so a binding exists only after bind has found all six views.
   */
  private ActivityProfileDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backBt, @NonNull TextView dialogTitle, @NonNull EditText etFiled,
      @NonNull TextView existing, @NonNull TextView submit, @NonNull TextView tvCurrentContent) {
    this.rootView = rootView;
    this.backBt = backBt;
    this.dialogTitle = dialogTitle;
    this.etFiled = etFiled;
    this.existing = existing;
    this.submit = submit;
    this.tvCurrentContent = tvCurrentContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent without attaching, so it gets parent's layout params
    // while the layout's own root is returned.
    View root = inflater.inflate(R.layout.activity_profile_dialog, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported in the exception.
    int id;
    missingId: {
      // back_bt is the same id that the subscription and profile bindings use. Each search runs
      // only under the root passed in, so those layouts do not clash.
      id = R.id.back_bt;
      ImageView backBt = ViewBindings.findChildViewById(rootView, id);
      if (backBt == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      // et_filed must be an EditText; a view of another class here throws ClassCastException on
      // assignment.
      id = R.id.et_filed;
      EditText etFiled = ViewBindings.findChildViewById(rootView, id);
      if (etFiled == null) {
        break missingId;
      }

      id = R.id.existing;
      TextView existing = ViewBindings.findChildViewById(rootView, id);
      if (existing == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.tv_current_content;
      TextView tvCurrentContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentContent == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if rootView is not a ConstraintLayout.
      return new ActivityProfileDialogBinding((ConstraintLayout) rootView, backBt, dialogTitle,
          etFiled, existing, submit, tvCurrentContent);
    }
    // id still holds the lookup that returned null, and its resource name goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
