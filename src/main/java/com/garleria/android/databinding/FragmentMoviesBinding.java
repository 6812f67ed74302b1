/*
 * Binds the fragment_movies layout, which has two ShimmerFrameLayouts, a ViewPager with its
 * TabLayout, a genre Spinner and a RecyclerView, to public final fields. Inflating goes through
 * either inflate overload into bind, and bind checks every required view before the private
 * constructor runs. An instance exists only when all views were found, and the fields are never
 * reassigned afterwards. If any view is missing, bind throws a NullPointerException naming the
 * first absent ID.
 */
package com.garleria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.garleria.android.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;

public final class FragmentMoviesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Spinner genresSp;

  @NonNull
  public final RelativeLayout layoutMovieBanner;

  @NonNull
  public final RecyclerView rcyHomeList;

  @NonNull
  public final RelativeLayout rrTvSpinner;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final ShimmerFrameLayout shimmerLayoutBanner;

  @NonNull
  public final TabLayout tabDots;

  @NonNull
  public final TextView titleOfList;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so instances come only from bind, after every argument has been found non-null.
   */
  private FragmentMoviesBinding(@NonNull LinearLayout rootView, @NonNull Spinner genresSp,
      @NonNull RelativeLayout layoutMovieBanner, @NonNull RecyclerView rcyHomeList,
      @NonNull RelativeLayout rrTvSpinner, @NonNull ShimmerFrameLayout shimmerLayout,
      @NonNull ShimmerFrameLayout shimmerLayoutBanner, @NonNull TabLayout tabDots,
      @NonNull TextView titleOfList, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.genresSp = genresSp;
    this.layoutMovieBanner = layoutMovieBanner;
    this.rcyHomeList = rcyHomeList;
    this.rrTvSpinner = rrTvSpinner;
    this.shimmerLayout = shimmerLayout;
    this.shimmerLayoutBanner = shimmerLayoutBanner;
    this.tabDots = tabDots;
    this.titleOfList = titleOfList;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoviesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoviesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params to the root; attaching is a separate step
    // below, and a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_movies, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads finish in bind, so they fail the same way as a direct bind call when
    // the layout lacks a view.
    return bind(root);
  }

  @NonNull
  public static FragmentMoviesBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // The lookups run in field order and the first null breaks to the throw, leaving id set to
    // that view's ID. For example, if shimmerLayout is absent, id is R.id.shimmerLayout and the
    // lookups after it are skipped.
    missingId: {
      id = R.id.genres_sp;
      Spinner genresSp = ViewBindings.findChildViewById(rootView, id);
      if (genresSp == null) {
        break missingId;
      }

      id = R.id.layout_movie_banner;
      RelativeLayout layoutMovieBanner = ViewBindings.findChildViewById(rootView, id);
      if (layoutMovieBanner == null) {
        break missingId;
      }

      id = R.id.rcy_home_list;
      RecyclerView rcyHomeList = ViewBindings.findChildViewById(rootView, id);
      if (rcyHomeList == null) {
        break missingId;
      }

      id = R.id.rr_tv_spinner;
      RelativeLayout rrTvSpinner = ViewBindings.findChildViewById(rootView, id);
      if (rrTvSpinner == null) {
        break missingId;
      }

      // Each result is cast to the declared local type, so a view of another class under this ID
      // throws ClassCastException rather than returning null.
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

      id = R.id.tabDots;
      TabLayout tabDots = ViewBindings.findChildViewById(rootView, id);
      if (tabDots == null) {
        break missingId;
      }

      id = R.id.title_of_list;
      TextView titleOfList = ViewBindings.findChildViewById(rootView, id);
      if (titleOfList == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Arguments that share a type, the two RelativeLayouts and the two ShimmerFrameLayouts, must
      // stay in constructor order, since a swap would compile. rootView must be a LinearLayout, or
      // this cast throws.
      return new FragmentMoviesBinding((LinearLayout) rootView, genresSp, layoutMovieBanner,
          rcyHomeList, rrTvSpinner, shimmerLayout, shimmerLayoutBanner, tabDots, titleOfList,
          viewPager);
    }
    // Converts the integer ID to its package:type/entry resource name for the message, which is
    // then thrown as a NullPointerException to the caller.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
