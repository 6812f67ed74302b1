/*
 * Holds typed references to the named child views of the fragment_home layout and to its
 * LinearLayout root, so callers can reach them without repeated ID lookups. Both inflate overloads
 * build the view tree and hand it to bind, and callers with an already inflated tree call bind
 * directly. bind resolves every view in a fixed order and calls the private constructor only after
 * all of them are found. As a result, an instance is never partly filled: either every field
 * refers to a found view or bind throws. The fields are final and public, so they are read
 * directly and never reassigned after construction.
 */
package com.garleria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.garleria.android.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same object bind received, narrowed
   * to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field below is assigned once, by the private constructor, with a view that bind
   * has already checked for null, so readers need no null checks of their own.
   */
  @NonNull
  public final TabLayout adsTabDots;

  @NonNull
  public final ViewPager adsViewPager;

  @NonNull
  public final ImageView fav;

  @NonNull
  public final RelativeLayout layoutActionBar;

  @NonNull
  public final RelativeLayout layoutAdsBanner;

  @NonNull
  public final RelativeLayout layoutMovieBanner;

  @NonNull
  public final ImageView logoHome;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rcyHomeList;

  @NonNull
  public final RecyclerView rcyWatchList;

  @NonNull
  public final ImageView searchView;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final ShimmerFrameLayout shimmerLayoutBanner;

  @NonNull
  public final TextView subcribe;

  @NonNull
  public final TabLayout tabDots;

  @NonNull
  public final TextView titileName;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so the only way to get an instance is through bind, which guarantees that all
   * arguments are non-null views from the same tree.
   */
  private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull TabLayout adsTabDots,
      @NonNull ViewPager adsViewPager, @NonNull ImageView fav,
      @NonNull RelativeLayout layoutActionBar, @NonNull RelativeLayout layoutAdsBanner,
      @NonNull RelativeLayout layoutMovieBanner, @NonNull ImageView logoHome,
      @NonNull NestedScrollView nsv, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rcyHomeList, @NonNull RecyclerView rcyWatchList,
      @NonNull ImageView searchView, @NonNull ShimmerFrameLayout shimmerLayout,
      @NonNull ShimmerFrameLayout shimmerLayoutBanner, @NonNull TextView subcribe,
      @NonNull TabLayout tabDots, @NonNull TextView titileName, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.adsTabDots = adsTabDots;
    this.adsViewPager = adsViewPager;
    this.fav = fav;
    this.layoutActionBar = layoutActionBar;
    this.layoutAdsBanner = layoutAdsBanner;
    this.layoutMovieBanner = layoutMovieBanner;
    this.logoHome = logoHome;
    this.nsv = nsv;
    this.progressBar = progressBar;
    this.rcyHomeList = rcyHomeList;
    this.rcyWatchList = rcyWatchList;
    this.searchView = searchView;
    this.shimmerLayout = shimmerLayout;
    this.shimmerLayoutBanner = shimmerLayoutBanner;
    this.subcribe = subcribe;
    this.tabDots = tabDots;
    this.titileName = titileName;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root that bind was given, not a copy, so changes made through it show in the
    // inflated hierarchy.
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached; the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout params for the
    // root from that parent without attaching it, and the call returns the inflated root rather
    // than the parent.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // Attaching here instead of in the inflater keeps root as the layout's own top-level view for
    // bind. A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads end here, so a view missing from the layout surfaces as the same
    // exception from bind.
    return bind(root);
  }

  /**
   * Looks up each child by ID under rootView and stops at the first one that is absent. rootView
   * must be a LinearLayout, or the cast at the return throws ClassCastException. A view found
   * under an ID but of a different class also throws ClassCastException, because the generic
   * result of findChildViewById is cast to the declared local type.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the throw below,
    // with id still holding the ID that was not found.
    missingId: {
      id = R.id.adsTabDots;
      TabLayout adsTabDots = ViewBindings.findChildViewById(rootView, id);
      if (adsTabDots == null) {
        break missingId;
      }

      id = R.id.adsViewPager;
      ViewPager adsViewPager = ViewBindings.findChildViewById(rootView, id);
      if (adsViewPager == null) {
        break missingId;
      }

      id = R.id.fav;
      ImageView fav = ViewBindings.findChildViewById(rootView, id);
      if (fav == null) {
        break missingId;
      }

      id = R.id.layout_action_bar;
      RelativeLayout layoutActionBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBar == null) {
        break missingId;
      }

      id = R.id.layout_ads_banner;
      RelativeLayout layoutAdsBanner = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdsBanner == null) {
        break missingId;
      }

      id = R.id.layout_movie_banner;
      RelativeLayout layoutMovieBanner = ViewBindings.findChildViewById(rootView, id);
      if (layoutMovieBanner == null) {
        break missingId;
      }

      id = R.id.logo_home;
      ImageView logoHome = ViewBindings.findChildViewById(rootView, id);
      if (logoHome == null) {
        break missingId;
      }

      id = R.id.nsv;
      NestedScrollView nsv = ViewBindings.findChildViewById(rootView, id);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rcy_home_list;
      RecyclerView rcyHomeList = ViewBindings.findChildViewById(rootView, id);
      if (rcyHomeList == null) {
        break missingId;
      }

      id = R.id.rcy_watch_list;
      RecyclerView rcyWatchList = ViewBindings.findChildViewById(rootView, id);
      if (rcyWatchList == null) {
        break missingId;
      }

      id = R.id.search_view;
      ImageView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.shimmerLayout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.shimmerLayoutBanner;
      ShimmerFrameLayout shimmerLayoutBanner = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayoutBanner == null) {
        break missingId;
      }

      id = R.id.subcribe;
      TextView subcribe = ViewBindings.findChildViewById(rootView, id);
      if (subcribe == null) {
        break missingId;
      }

      id = R.id.tabDots;
      TabLayout tabDots = ViewBindings.findChildViewById(rootView, id);
      if (tabDots == null) {
        break missingId;
      }

      id = R.id.titile_name;
      TextView titileName = ViewBindings.findChildViewById(rootView, id);
      if (titileName == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The argument order must match the constructor's
      // parameters: several share a type (two TabLayouts, two ViewPagers, three RelativeLayouts,
      // three ImageViews), so a swap would still compile but bind the wrong views.
      return new FragmentHomeBinding((LinearLayout) rootView, adsTabDots, adsViewPager, fav,
          layoutActionBar, layoutAdsBanner, layoutMovieBanner, logoHome, nsv, progressBar,
          rcyHomeList, rcyWatchList, searchView, shimmerLayout, shimmerLayoutBanner, subcribe,
          tabDots, titileName, viewPager);
    }
    // Turns the numeric ID into its full resource name, in package:type/entry form. For example,
    // if adsTabDots is found but fav is not, id is R.id.fav and the message ends with that
    // resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing here catches this NullPointerException, so it reaches the caller of bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
