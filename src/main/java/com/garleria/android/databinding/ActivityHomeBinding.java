/*
 * Gives typed access to the activity_home layout: a ConstraintLayout root, a CardView, a
 * BottomNavigationView, a RelativeLayout, five ImageViews and a TextView. inflate builds the tree
 * and hands its root to bind, which resolves each child ID in order and returns a binding only
 * when none is missing. The root serves twice, as getRoot() and as the public container field, so
 * both refer to the same object.
 */
package com.garleria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garleria.android.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardview;

  /**
   * Holds the same object as rootView; bind assigns it from the root itself rather than from a
   * child search.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView genersChange;

  @NonNull
  public final ImageView languageChange;

  @NonNull
  public final RelativeLayout layoutActionBar;

  @NonNull
  public final ImageView logoHome;

  @NonNull
  public final ImageView menuAccount;

  @NonNull
  public final BottomNavigationView navView;

  @NonNull
  public final ImageView seletedProfile;

  @NonNull
  public final TextView subcribe;

  private ActivityHomeBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardview,
      @NonNull ConstraintLayout container, @NonNull ImageView genersChange,
      @NonNull ImageView languageChange, @NonNull RelativeLayout layoutActionBar,
      @NonNull ImageView logoHome, @NonNull ImageView menuAccount,
      @NonNull BottomNavigationView navView, @NonNull ImageView seletedProfile,
      @NonNull TextView subcribe) {
    this.rootView = rootView;
    this.cardview = cardview;
    this.container = container;
    this.genersChange = genersChange;
    this.languageChange = languageChange;
    this.layoutActionBar = layoutActionBar;
    this.logoHome = logoHome;
    this.menuAccount = menuAccount;
    this.navView = navView;
    this.seletedProfile = seletedProfile;
    this.subcribe = subcribe;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns ConstraintLayout rather than plain View, so callers need no cast to use the root as
    // a layout.
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so bind gets the layout's root, not parent; parent must be non-null when
    // attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.cardview;
      CardView cardview = ViewBindings.findChildViewById(rootView, id);
      if (cardview == null) {
        break missingId;
      }

      // container is the root itself, so it is cast rather than searched among the root's
      // children. The cast leaves id unchanged, and a non-ConstraintLayout root fails here with
      // ClassCastException after cardview was already found.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.genersChange;
      ImageView genersChange = ViewBindings.findChildViewById(rootView, id);
      if (genersChange == null) {
        break missingId;
      }

      id = R.id.languageChange;
      ImageView languageChange = ViewBindings.findChildViewById(rootView, id);
      if (languageChange == null) {
        break missingId;
      }

      id = R.id.layout_action_bar;
      RelativeLayout layoutActionBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBar == null) {
        break missingId;
      }

      id = R.id.logo_home;
      ImageView logoHome = ViewBindings.findChildViewById(rootView, id);
      if (logoHome == null) {
        break missingId;
      }

      id = R.id.menu_account;
      ImageView menuAccount = ViewBindings.findChildViewById(rootView, id);
      if (menuAccount == null) {
        break missingId;
      }

      // Lookups continue only while each succeeds: a layout missing nav_view but holding every
      // earlier child reports nav_view, and seleted_profile and subcribe are never searched.
      id = R.id.nav_view;
      BottomNavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.seleted_profile;
      ImageView seletedProfile = ViewBindings.findChildViewById(rootView, id);
      if (seletedProfile == null) {
        break missingId;
      }

      id = R.id.subcribe;
      TextView subcribe = ViewBindings.findChildViewById(rootView, id);
      if (subcribe == null) {
        break missingId;
      }

      return new ActivityHomeBinding((ConstraintLayout) rootView, cardview, container, genersChange,
          languageChange, layoutActionBar, logoHome, menuAccount, navView, seletedProfile, subcribe);
    }
    // getResourceName gives the package:type/entry name of the ID held when the block was left; no
    // container ID is ever reported, since that step never leaves the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
