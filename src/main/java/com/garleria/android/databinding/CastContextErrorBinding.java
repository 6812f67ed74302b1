/*
 * Binds a layout whose only element is a TextView. The root is itself the one view, so bind does
 * no id lookups and cannot fail because a child is missing. rootView and textView end up holding
 * the same object.
 */
package com.garleria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garleria.android.R;

public final class CastContextErrorBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView textView;

  /**
   * Both arguments are the same view in every call, since bind is the only caller.
   */
  private CastContextErrorBinding(@NonNull TextView rootView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CastContextErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CastContextErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the TextView and not the parent.
    View root = inflater.inflate(R.layout.cast_context_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CastContextErrorBinding bind(@NonNull View rootView) {
    // With no lookup that could fail, this explicit check is the only guard; the annotation does
    // not stop a null at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This one cast feeds both fields; a root that is not a TextView throws ClassCastException.
    TextView textView = (TextView) rootView;

    return new CastContextErrorBinding((TextView) rootView, textView);
  }
}
