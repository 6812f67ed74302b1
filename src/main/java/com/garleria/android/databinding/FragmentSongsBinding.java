/*
 * Binds the fragment_songs layout to public final fields. It uses the same set of view IDs and
 * types as the movies binding but inflates a different layout. Each inflate overload inflates the
 * layout and passes the root to bind. bind looks up every required child in order, throws for the
 * first one absent, and only then builds the instance through the private constructor, so no field
 * is ever null.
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

public final class FragmentSongsBinding implements ViewBinding {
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
   * Private, so every instance comes from bind with all arguments already checked non-null.
   */
  private FragmentSongsBinding(@NonNull LinearLayout rootView, @NonNull Spinner genresSp,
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
  public static FragmentSongsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root stays detached and gets no layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSongsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only shapes the root's layout params; attachment is done on the next
    // lines and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_songs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSongsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // The first null lookup breaks out with id holding that view's ID. For example, if genresSp is
    // missing, id is R.id.genres_sp and none of the other lookups run.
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

      // A view with this ID that is not a ShimmerFrameLayout throws ClassCastException here
      // instead of breaking out.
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

      // Two RelativeLayouts and two ShimmerFrameLayouts share types, so their argument order must
      // follow the constructor. rootView must be a LinearLayout, or the cast throws.
      return new FragmentSongsBinding((LinearLayout) rootView, genresSp, layoutMovieBanner,
          rcyHomeList, rrTvSpinner, shimmerLayout, shimmerLayoutBanner, tabDots, titleOfList,
          viewPager);
    }
    // The resource name, in package:type/entry form, goes into the message of the
    // NullPointerException, which propagates to whoever called bind or inflate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
