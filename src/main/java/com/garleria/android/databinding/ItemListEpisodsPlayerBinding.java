/*
 * Binds the item_list_episods_player layout. inflate creates the tree from that resource and hands
 * the root to bind. bind finds dicription, durestion, ep_image and ep_titel by ID and stores them
 * with the root. Field names and lookups match ItemListEpisodsBinding, but the two classes share
 * no code, so an ID change in one layout affects only the bind method of its own class. ll1 and
 * rootView hold the same root object.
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

public final class ItemListEpisodsPlayerBinding implements ViewBinding {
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
   * Private: every instance comes from bind, which passes only views it has already null-checked.
   */
  private ItemListEpisodsPlayerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dicription, @NonNull TextView durestion,
      @NonNull RoundedImageView epImage, @NonNull TextView epTitel, @NonNull LinearLayout ll1) {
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
  public static ItemListEpisodsPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving the caller to add getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListEpisodsPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach here; the next lines add the root themselves, so bind sees the
    // root and not the parent.
    View root = inflater.inflate(R.layout.item_list_episods_player, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListEpisodsPlayerBinding bind(@NonNull View rootView) {
    int id;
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

      // Reuses the root for ll1 and casts it without checking its type.
      LinearLayout ll1 = (LinearLayout) rootView;

      return new ItemListEpisodsPlayerBinding((LinearLayout) rootView, dicription, durestion,
          epImage, epTitel, ll1);
    }
    // Resolved to a full resource name only on failure, for example the ep_titel entry when the
    // first three views were found but ep_titel was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
