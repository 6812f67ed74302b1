/*
 * Binds the fragment_live_strem layout to typed fields. bind finds each required child view under
 * a LinearLayout root and passes them to the private constructor. Both inflate overloads inflate
 * the layout and then call bind. An instance exists only when every view was found, so its public
 * final fields are never null.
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

import com.garleria.android.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentLiveStremBinding implements ViewBinding {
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
  public final TabLayout tabLayout;

  @NonNull
  public final TextView titleOfList;

  private FragmentLiveStremBinding(@NonNull LinearLayout rootView, @NonNull Spinner genresSp,
      @NonNull RelativeLayout layoutMovieBanner, @NonNull RecyclerView rcyHomeList,
      @NonNull RelativeLayout rrTvSpinner, @NonNull TabLayout tabLayout,
      @NonNull TextView titleOfList) {
    this.rootView = rootView;
    this.genresSp = genresSp;
    this.layoutMovieBanner = layoutMovieBanner;
    this.rcyHomeList = rcyHomeList;
    this.rrTvSpinner = rrTvSpinner;
    this.tabLayout = tabLayout;
    this.titleOfList = titleOfList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveStremBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent-derived layout params; the caller attaches it
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveStremBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params here; attaching happens on the next lines,
    // and a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_live_strem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveStremBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this block with id set to that view's ID. Only the first
    // missing view is reported, because later lookups never run.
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

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title_of_list;
      TextView titleOfList = ViewBindings.findChildViewById(rootView, id);
      if (titleOfList == null) {
        break missingId;
      }

      // Two arguments share the RelativeLayout type, so their order must match the constructor's
      // parameters. rootView must be a LinearLayout, or this cast throws.
      return new FragmentLiveStremBinding((LinearLayout) rootView, genresSp, layoutMovieBanner,
          rcyHomeList, rrTvSpinner, tabLayout, titleOfList);
    }
    // The resource name makes the message readable; for example, a missing tabLayout yields the
    // full name of R.id.tabLayout instead of its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
