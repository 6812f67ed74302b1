/*
 * Binds the layout_lang_dialog layout: inflate builds the tree and hands its LinearLayout root to
 * bind, which finds two TextViews and a Button by ID and keeps them with the root. The binding
 * holds references only; reading or changing the texts and handling the Button are left to the
 * caller.
 */
package com.garleria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garleria.android.R;

public final class LayoutLangDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView englishTv;

  @NonNull
  public final Button okBt;

  @NonNull
  public final TextView teluguTv;

  private LayoutLangDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView englishTv,
      @NonNull Button okBt, @NonNull TextView teluguTv) {
    this.rootView = rootView;
    this.englishTv = englishTv;
    this.okBt = okBt;
    this.teluguTv = teluguTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLangDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLangDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so bind works on this layout's root; the parent, if given, supplies
    // LayoutParams and is attached to below.
    View root = inflater.inflate(R.layout.layout_lang_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLangDialogBinding bind(@NonNull View rootView) {
    // Set to each ID before its lookup, so a failure can report which one was missing.
    int id;
    missingId: {
      id = R.id.english_tv;
      TextView englishTv = ViewBindings.findChildViewById(rootView, id);
      if (englishTv == null) {
        break missingId;
      }

      id = R.id.ok_bt;
      Button okBt = ViewBindings.findChildViewById(rootView, id);
      if (okBt == null) {
        break missingId;
      }

      id = R.id.telugu_tv;
      TextView teluguTv = ViewBindings.findChildViewById(rootView, id);
      if (teluguTv == null) {
        break missingId;
      }

      return new LayoutLangDialogBinding((LinearLayout) rootView, englishTv, okBt, teluguTv);
    }
    // Example: if english_tv and ok_bt are found but telugu_tv is not, id equals R.id.telugu_tv
    // when the block ends, and getResourceName turns it into the reported name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
