/*
 * Binds the fragment_music layout to public final fields: a genre Spinner, a banner
 * RelativeLayout, an albums RecyclerView, rlLayou, a ViewPager with its TabLayout, and titileName.
 * Both inflate overloads inflate the layout and delegate to bind, which finds every view before
 * the private constructor runs. An instance is therefore never partly filled, and a missing view
 * makes bind throw a NullPointerException naming it.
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
import com.google.android.material.tabs.TabLayout;

public final class FragmentMusicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Spinner genresSp;

  @NonNull
  public final RelativeLayout layoutMovieBanner;

  @NonNull
  public final RecyclerView rcyAlbumsList;

  @NonNull
  public final LinearLayout rlLayou;

  @NonNull
  public final TabLayout tabDots;

  @NonNull
  public final TextView titileName;

  @NonNull
  public final ViewPager viewPager;

  private FragmentMusicBinding(@NonNull LinearLayout rootView, @NonNull Spinner genresSp,
      @NonNull RelativeLayout layoutMovieBanner, @NonNull RecyclerView rcyAlbumsList,
      @NonNull LinearLayout rlLayou, @NonNull TabLayout tabDots, @NonNull TextView titileName,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.genresSp = genresSp;
    this.layoutMovieBanner = layoutMovieBanner;
    this.rcyAlbumsList = rcyAlbumsList;
    this.rlLayou = rlLayou;
    this.tabDots = tabDots;
    this.titileName = titileName;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent-derived layout params; the caller must add it to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent here only supplies layout params; it is attached on the next lines when asked, which
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMusicBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // A null lookup breaks to the throw after this block, with id holding the missing view's ID.
    // Lookups after the first missing one never run.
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

      id = R.id.rcy_albums_list;
      RecyclerView rcyAlbumsList = ViewBindings.findChildViewById(rootView, id);
      if (rcyAlbumsList == null) {
        break missingId;
      }

      // Read as a LinearLayout, so if the layout declares this ID on a different view class, the
      // assignment throws ClassCastException.
      id = R.id.rl_layou;
      LinearLayout rlLayou = ViewBindings.findChildViewById(rootView, id);
      if (rlLayou == null) {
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

      // Reached only when all seven lookups succeeded. rootView must itself be a LinearLayout, or
      // this cast throws.
      return new FragmentMusicBinding((LinearLayout) rootView, genresSp, layoutMovieBanner,
          rcyAlbumsList, rlLayou, tabDots, titileName, viewPager);
    }
    // For example, if viewPager alone is absent, id is R.id.viewPager and the message carries that
    // resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
