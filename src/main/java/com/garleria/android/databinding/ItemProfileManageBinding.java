/*
 * Binds the item_profile_manage layout: inflate builds the tree from that resource and passes its
 * root to bind, which finds five children by ID and wraps them with the root. Lookups stop at the
 * first missing ID and throw, so a binding exists only when all five are present. The root fills
 * both rootView and ll1; that step sits between the iv_manage and lock_profile lookups and has no
 * null check.
 */
package com.garleria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garleria.android.R;

public final class ItemProfileManageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView firstLetter;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivManage;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final ImageView lockProfile;

  @NonNull
  public final TextView titel;

  /**
   * Fields are final and filled once, so a binding never switches to another view tree.
   */
  private ItemProfileManageBinding(@NonNull LinearLayout rootView, @NonNull TextView firstLetter,
      @NonNull ImageView ivEdit, @NonNull ImageView ivManage, @NonNull LinearLayout ll1,
      @NonNull ImageView lockProfile, @NonNull TextView titel) {
    this.rootView = rootView;
    this.firstLetter = firstLetter;
    this.ivEdit = ivEdit;
    this.ivManage = ivManage;
    this.ll1 = ll1;
    this.lockProfile = lockProfile;
    this.titel = titel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the inflated root; any parent only provides its
    // LayoutParams.
    View root = inflater.inflate(R.layout.item_profile_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileManageBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so when the block is left early it identifies exactly the view
    // that came back null.
    int id;
    missingId: {
      id = R.id.first_letter;
      TextView firstLetter = ViewBindings.findChildViewById(rootView, id);
      if (firstLetter == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_manage;
      ImageView ivManage = ViewBindings.findChildViewById(rootView, id);
      if (ivManage == null) {
        break missingId;
      }

      // ll1 is the root cast to LinearLayout, so it needs no null check; a different root type
      // throws ClassCastException.
      LinearLayout ll1 = (LinearLayout) rootView;

      id = R.id.lock_profile;
      ImageView lockProfile = ViewBindings.findChildViewById(rootView, id);
      if (lockProfile == null) {
        break missingId;
      }

      id = R.id.titel;
      TextView titel = ViewBindings.findChildViewById(rootView, id);
      if (titel == null) {
        break missingId;
      }

      return new ItemProfileManageBinding((LinearLayout) rootView, firstLetter, ivEdit, ivManage,
          ll1, lockProfile, titel);
    }
    // Example: with first_letter, iv_edit and iv_manage found but lock_profile absent, id equals
    // R.id.lock_profile here, and the message carries that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
