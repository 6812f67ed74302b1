/*
 * Holds the web-view screen's LinearLayout root and three child views: a back image and two text
 * views, one of them under the webview id. Both inflate overloads end in bind, which resolves the
 * ids in order and throws naming the first one it cannot find. A returned holder therefore always
 * has all three references.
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

public final class ActivityWebViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final TextView titel;

  @NonNull
  public final TextView webview;

  private ActivityWebViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView icBack,
      @NonNull TextView titel, @NonNull TextView webview) {
    this.rootView = rootView;
    this.icBack = icBack;
    this.titel = titel;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params, and the view is added afterward. This keeps
    // bind working on the layout's own root rather than on the parent, which an attaching inflate
    // would return.
    View root = inflater.inflate(R.layout.activity_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ic_back;
      ImageView icBack = ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.titel;
      TextView titel = ViewBindings.findChildViewById(rootView, id);
      if (titel == null) {
        break missingId;
      }

      id = R.id.webview;
      // The found view is cast to TextView, so the element under this id must be a TextView or a
      // subclass, or binding throws ClassCastException.
      TextView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // Requires the layout's top element to be a LinearLayout; otherwise the cast throws.
      return new ActivityWebViewBinding((LinearLayout) rootView, icBack, titel, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout missing titel gives a message ending in
    // "com.garleria.android:id/titel".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
