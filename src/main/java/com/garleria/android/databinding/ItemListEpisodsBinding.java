/*
 * Binds the item_list_episods layout to typed fields. inflate builds the view tree and passes its
 * root to bind, which looks up four required children by ID in a fixed order. bind then wraps
 * them, plus the root, in an object with final fields. The root appears twice, as rootView behind
 * getRoot and as the public ll1 field. A missing child stops binding with a NullPointerException
 * naming it.
 */
package com.garleria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garleria.android.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemListEpisodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dicription;

  @NonNull
  public final TextView durestion;

  @NonNull
  public final RoundedImageView epImage;

  @NonNull
  public final TextView epTitel;

  @NonNull
  public final LinearLayout ll1;

  /**
   * Only bind calls this, after each view has been found, so no field is null.
   */
  private ItemListEpisodsBinding(@NonNull LinearLayout rootView, @NonNull TextView dicription,
      @NonNull TextView durestion, @NonNull RoundedImageView epImage, @NonNull TextView epTitel,
      @NonNull LinearLayout ll1) {
    this.rootView = rootView;
    this.dicription = dicription;
    this.durestion = durestion;
    this.epImage = epImage;
    this.epTitel = epTitel;
    this.ll1 = ll1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListEpisodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListEpisodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from returning the parent, so bind receives the layout's own root.
    View root = inflater.inflate(R.layout.item_list_episods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListEpisodsBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in the order written; the first null breaks out with id still pointing at that
    // view.
    missingId: {
      id = R.id.dicription;
      TextView dicription = ViewBindings.findChildViewById(rootView, id);
      if (dicription == null) {
        break missingId;
      }

      id = R.id.durestion;
      TextView durestion = ViewBindings.findChildViewById(rootView, id);
      if (durestion == null) {
        break missingId;
      }

      id = R.id.ep_image;
      RoundedImageView epImage = ViewBindings.findChildViewById(rootView, id);
      if (epImage == null) {
        break missingId;
      }

      id = R.id.ep_titel;
      TextView epTitel = ViewBindings.findChildViewById(rootView, id);
      if (epTitel == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so a layout whose root is not a LinearLayout
      // fails here with ClassCastException.
      LinearLayout ll1 = (LinearLayout) rootView;

      return new ItemListEpisodsBinding((LinearLayout) rootView, dicription, durestion, epImage,
          epTitel, ll1);
    }
    // Example: if dicription and durestion resolve but ep_image does not, id equals R.id.ep_image
    // here and its resource name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
