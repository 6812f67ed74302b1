/*
 * Binds the fragment_tv_series layout to typed references. inflate builds the view tree from that
 * layout and hands its root to bind. bind looks up nine required child views by ID and stores
 * them, with the root, in one object whose fields never change. bind can also be called directly
 * on a root inflated elsewhere, as long as that root is a LinearLayout that holds every one of
 * those IDs.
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

public final class FragmentTvSeriesBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as LinearLayout rather than
   * plain View.
   */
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
   * Private, so instances come only from bind, which passes a view here only after it has been
   * found.
   */
  private FragmentTvSeriesBinding(@NonNull LinearLayout rootView, @NonNull Spinner genresSp,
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
  public static FragmentTvSeriesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root gets no LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTvSeriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the inflater returns the new root rather than the parent; a
    // parent, when given, only supplies LayoutParams for it.
    View root = inflater.inflate(R.layout.fragment_tv_series, parent, false);
    // Attaching is done by hand so that bind still receives the inflated root; a true flag with a
    // null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTvSeriesBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so after a break it names the first view that was
    // not found.
    int id;
    // Leaving this labeled block with break skips the constructor and falls through to the error
    // below; only a full set of views reaches the return.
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

      // The root is cast without a check, so a root that is not a LinearLayout throws
      // ClassCastException even when every child was found.
      return new FragmentTvSeriesBinding((LinearLayout) rootView, genresSp, layoutMovieBanner,
          rcyHomeList, rrTvSpinner, shimmerLayout, shimmerLayoutBanner, tabDots, titleOfList,
          viewPager);
    }
    // Example: if genres_sp and layout_movie_banner are found but rcy_home_list is not, id still
    // holds R.id.rcy_home_list when the block is left, so that ID's full resource name goes into
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
