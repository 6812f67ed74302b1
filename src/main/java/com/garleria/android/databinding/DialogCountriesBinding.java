/*
 * Gives typed access to the dialog_countries layout: a LinearLayout root with an ImageView, a
 * RecyclerView and an EditText under IDs iv_cancel, recyclerView and tv_search_edit. Both inflate
 * overloads hand the new root to bind. bind looks up the three views in that order and builds the
 * instance only when all exist; otherwise it throws, naming the first absent ID.
 */
package com.garleria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garleria.android.R;

/**
 * A view binding for a the layout {@code res/layout/dialog_countries.xml}.
 * <p>
 * The original file this view binding was generated from is at {@code res/layout/dialog_countries.xml}.
 */
public final class DialogCountriesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * All three public fields are non-null on a built instance, since bind throws before
   * construction if any is absent.
   */
  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EditText tvSearchEdit;

  private DialogCountriesBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCancel,
      @NonNull RecyclerView recyclerView, @NonNull EditText tvSearchEdit) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.recyclerView = recyclerView;
    this.tvSearchEdit = tvSearchEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root is detached and gets no parent-derived layout parameters.
   */
  @NonNull
  public static DialogCountriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout parameters here. attachToParent set to true adds the root
   * explicitly and so needs a non-null parent.
   */
  @NonNull
  public static DialogCountriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_countries, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * For example, with recyclerView and tv_search_edit both missing, the lookups stop at
   * recyclerView and the message ends in id/recyclerView. tv_search_edit is never checked.
   */
  @NonNull
  public static DialogCountriesBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_search_edit;
      EditText tvSearchEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchEdit == null) {
        break missingId;
      }

      return new DialogCountriesBinding((LinearLayout) rootView, ivCancel, recyclerView,
          tvSearchEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
