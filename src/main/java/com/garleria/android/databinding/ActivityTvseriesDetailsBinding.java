/*
 * Gives the TV series details screen final, typed references to 34 views from
 * activity_tvseries_details, found once instead of by repeated lookups. inflate builds the tree
 * and passes its root to bind. bind looks up each view under the root by id, stops at the first
 * one absent and throws an error naming it; otherwise it hands all 34 to the private constructor.
 * Besides platform widgets, the layout holds views from the RoundedImageView, Shimmer, AndroidX
 * NestedScrollView and ExoPlayer UI libraries, and each must be of its field's type or a subclass
 * of it.
 */
package com.garleria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garleria.android.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityTvseriesDetailsBinding implements ViewBinding {
  /**
   * This is the root handed to bind and returned by getRoot. It is not among the 34 looked-up
   * views, so its own id plays no part in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView addWish;

  @NonNull
  public final ImageView backBt;

  /**
   * Declared as the rounded-image library's view, so the view at baner_image must be that class or
   * a subclass. The generic result of findChildViewById is cast only when bind assigns it. A type
   * mismatch therefore throws ClassCastException inside bind, not the missing-view error.
   */
  @NonNull
  public final RoundedImageView banerImage;

  @NonNull
  public final TextView castMore;

  @NonNull
  public final TextView castNames;

  @NonNull
  public final TextView decrption;

  @NonNull
  public final TextView directerNames;

  @NonNull
  public final ImageView dislinkeBt;

  @NonNull
  public final TextView downloadTextview;

  @NonNull
  public final TextView expairesIn;

  @NonNull
  public final ImageView likeBt;

  @NonNull
  public final LinearLayout llMainDetail;

  @NonNull
  public final LinearLayout llepisods;

  @NonNull
  public final LinearLayout playFromLl;

  @NonNull
  public final LinearLayout playMovieBt;

  @NonNull
  public final TextView producerNames;

  /**
   * This list comes from rc_episodes_list, and rcyHomeList comes from rcy_home_list. Nothing in
   * this class sets an adapter or a layout manager on either one.
   */
  @NonNull
  public final RecyclerView rcEpisodesList;

  @NonNull
  public final RecyclerView rcyHomeList;

  @NonNull
  public final TextView rentDuretion;

  @NonNull
  public final LinearLayout rentMovieLl;

  @NonNull
  public final TextView rentMovieTv;

  @NonNull
  public final RelativeLayout rrTvSpinner;

  /**
   * A NestedScrollView at id scrollView. The same cast rule as for banerImage applies: a view of
   * another type throws ClassCastException in bind.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView seEpisode;

  @NonNull
  public final ImageView shareBt;

  /**
   * A Shimmer library container at id shimmerLayoutBanner, under the same cast rule as banerImage.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerLayoutBanner;

  @NonNull
  public final TextView timeDuretion;

  @NonNull
  public final TextView titleOfList;

  @NonNull
  public final TextView titleSeries;

  @NonNull
  public final TextView tvBuyTicket;

  @NonNull
  public final LinearLayout tvLl1;

  @NonNull
  public final TextView tvPlayFromBeggining;

  /**
   * An ExoPlayer UI view at id video_view. This class only holds the reference; it creates no
   * player and attaches none.
   */
  @NonNull
  public final PlayerView videoView;

  @NonNull
  public final LinearLayout watchTrailerBt;

  /**
   * Every argument arrives from bind after its null check, in field order. If the layout gains or
   * loses a view, the field list, this parameter list and the call in bind must all change
   * together.
   */
  private ActivityTvseriesDetailsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView addWish,
      @NonNull ImageView backBt, @NonNull RoundedImageView banerImage, @NonNull TextView castMore,
      @NonNull TextView castNames, @NonNull TextView decrption, @NonNull TextView directerNames,
      @NonNull ImageView dislinkeBt, @NonNull TextView downloadTextview,
      @NonNull TextView expairesIn, @NonNull ImageView likeBt, @NonNull LinearLayout llMainDetail,
      @NonNull LinearLayout llepisods, @NonNull LinearLayout playFromLl,
      @NonNull LinearLayout playMovieBt, @NonNull TextView producerNames,
      @NonNull RecyclerView rcEpisodesList, @NonNull RecyclerView rcyHomeList,
      @NonNull TextView rentDuretion, @NonNull LinearLayout rentMovieLl,
      @NonNull TextView rentMovieTv, @NonNull RelativeLayout rrTvSpinner,
      @NonNull NestedScrollView scrollView, @NonNull TextView seEpisode, @NonNull ImageView shareBt,
      @NonNull ShimmerFrameLayout shimmerLayoutBanner, @NonNull TextView timeDuretion,
      @NonNull TextView titleOfList, @NonNull TextView titleSeries, @NonNull TextView tvBuyTicket,
      @NonNull LinearLayout tvLl1, @NonNull TextView tvPlayFromBeggining,
      @NonNull PlayerView videoView, @NonNull LinearLayout watchTrailerBt) {
    this.rootView = rootView;
    this.addWish = addWish;
    this.backBt = backBt;
    this.banerImage = banerImage;
    this.castMore = castMore;
    this.castNames = castNames;
    this.decrption = decrption;
    this.directerNames = directerNames;
    this.dislinkeBt = dislinkeBt;
    this.downloadTextview = downloadTextview;
    this.expairesIn = expairesIn;
    this.likeBt = likeBt;
    this.llMainDetail = llMainDetail;
    this.llepisods = llepisods;
    this.playFromLl = playFromLl;
    this.playMovieBt = playMovieBt;
    this.producerNames = producerNames;
    this.rcEpisodesList = rcEpisodesList;
    this.rcyHomeList = rcyHomeList;
    this.rentDuretion = rentDuretion;
    this.rentMovieLl = rentMovieLl;
    this.rentMovieTv = rentMovieTv;
    this.rrTvSpinner = rrTvSpinner;
    this.scrollView = scrollView;
    this.seEpisode = seEpisode;
    this.shareBt = shareBt;
    this.shimmerLayoutBanner = shimmerLayoutBanner;
    this.timeDuretion = timeDuretion;
    this.titleOfList = titleOfList;
    this.titleSeries = titleSeries;
    this.tvBuyTicket = tvBuyTicket;
    this.tvLl1 = tvLl1;
    this.tvPlayFromBeggining = tvPlayFromBeggining;
    this.videoView = videoView;
    this.watchTrailerBt = watchTrailerBt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTvseriesDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Standalone form: no parent, so the root has no parent-derived layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTvseriesDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false, so bind gets the layout root rather than the parent. With
    // attachToParent true, parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_tvseries_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTvseriesDetailsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // id is assigned before each search so that, after a break, it still holds the missing view's
    // id. For example, if like_bt is absent, the ten lookups before it succeed, id is
    // R.id.like_bt, and the error names that entry alone.
    missingId: {
      // Local and field names are these ids in camel case: add_wish becomes addWish and
      // ll_mainDetail becomes llMainDetail. Ids already in camel case, such as expairesIn or
      // scrollView, keep their form.
      id = R.id.add_wish;
      ImageView addWish = ViewBindings.findChildViewById(rootView, id);
      if (addWish == null) {
        break missingId;
      }

      id = R.id.back_bt;
      ImageView backBt = ViewBindings.findChildViewById(rootView, id);
      if (backBt == null) {
        break missingId;
      }

      id = R.id.baner_image;
      RoundedImageView banerImage = ViewBindings.findChildViewById(rootView, id);
      if (banerImage == null) {
        break missingId;
      }

      id = R.id.cast_more;
      TextView castMore = ViewBindings.findChildViewById(rootView, id);
      if (castMore == null) {
        break missingId;
      }

      id = R.id.cast_names;
      TextView castNames = ViewBindings.findChildViewById(rootView, id);
      if (castNames == null) {
        break missingId;
      }

      id = R.id.decrption;
      TextView decrption = ViewBindings.findChildViewById(rootView, id);
      if (decrption == null) {
        break missingId;
      }

      id = R.id.directer_names;
      TextView directerNames = ViewBindings.findChildViewById(rootView, id);
      if (directerNames == null) {
        break missingId;
      }

      id = R.id.dislinke_bt;
      ImageView dislinkeBt = ViewBindings.findChildViewById(rootView, id);
      if (dislinkeBt == null) {
        break missingId;
      }

      id = R.id.download_textview;
      TextView downloadTextview = ViewBindings.findChildViewById(rootView, id);
      if (downloadTextview == null) {
        break missingId;
      }

      id = R.id.expairesIn;
      TextView expairesIn = ViewBindings.findChildViewById(rootView, id);
      if (expairesIn == null) {
        break missingId;
      }

      id = R.id.like_bt;
      ImageView likeBt = ViewBindings.findChildViewById(rootView, id);
      if (likeBt == null) {
        break missingId;
      }

      id = R.id.ll_mainDetail;
      LinearLayout llMainDetail = ViewBindings.findChildViewById(rootView, id);
      if (llMainDetail == null) {
        break missingId;
      }

      id = R.id.llepisods;
      LinearLayout llepisods = ViewBindings.findChildViewById(rootView, id);
      if (llepisods == null) {
        break missingId;
      }

      id = R.id.play_from_ll;
      LinearLayout playFromLl = ViewBindings.findChildViewById(rootView, id);
      if (playFromLl == null) {
        break missingId;
      }

      id = R.id.play_movie_bt;
      LinearLayout playMovieBt = ViewBindings.findChildViewById(rootView, id);
      if (playMovieBt == null) {
        break missingId;
      }

      id = R.id.producer_names;
      TextView producerNames = ViewBindings.findChildViewById(rootView, id);
      if (producerNames == null) {
        break missingId;
      }

      id = R.id.rc_episodes_list;
      RecyclerView rcEpisodesList = ViewBindings.findChildViewById(rootView, id);
      if (rcEpisodesList == null) {
        break missingId;
      }

      id = R.id.rcy_home_list;
      RecyclerView rcyHomeList = ViewBindings.findChildViewById(rootView, id);
      if (rcyHomeList == null) {
        break missingId;
      }

      id = R.id.rent_duretion;
      TextView rentDuretion = ViewBindings.findChildViewById(rootView, id);
      if (rentDuretion == null) {
        break missingId;
      }

      id = R.id.rent_movie_ll;
      LinearLayout rentMovieLl = ViewBindings.findChildViewById(rootView, id);
      if (rentMovieLl == null) {
        break missingId;
      }

      id = R.id.rent_movie_tv;
      TextView rentMovieTv = ViewBindings.findChildViewById(rootView, id);
      if (rentMovieTv == null) {
        break missingId;
      }

      id = R.id.rr_tv_spinner;
      RelativeLayout rrTvSpinner = ViewBindings.findChildViewById(rootView, id);
      if (rrTvSpinner == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.se_episode;
      TextView seEpisode = ViewBindings.findChildViewById(rootView, id);
      if (seEpisode == null) {
        break missingId;
      }

      id = R.id.share_bt;
      ImageView shareBt = ViewBindings.findChildViewById(rootView, id);
      if (shareBt == null) {
        break missingId;
      }

      id = R.id.shimmerLayoutBanner;
      ShimmerFrameLayout shimmerLayoutBanner = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayoutBanner == null) {
        break missingId;
      }

      id = R.id.time_duretion;
      TextView timeDuretion = ViewBindings.findChildViewById(rootView, id);
      if (timeDuretion == null) {
        break missingId;
      }

      id = R.id.title_of_list;
      TextView titleOfList = ViewBindings.findChildViewById(rootView, id);
      if (titleOfList == null) {
        break missingId;
      }

      id = R.id.title_series;
      TextView titleSeries = ViewBindings.findChildViewById(rootView, id);
      if (titleSeries == null) {
        break missingId;
      }

      id = R.id.tv_buy_ticket;
      TextView tvBuyTicket = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyTicket == null) {
        break missingId;
      }

      id = R.id.tv_ll1;
      LinearLayout tvLl1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLl1 == null) {
        break missingId;
      }

      id = R.id.tv_play_from_beggining;
      TextView tvPlayFromBeggining = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayFromBeggining == null) {
        break missingId;
      }

      id = R.id.video_view;
      PlayerView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.watch_trailer_bt;
      LinearLayout watchTrailerBt = ViewBindings.findChildViewById(rootView, id);
      if (watchTrailerBt == null) {
        break missingId;
      }

      // Reached only when none of the 34 lookups broke out. rootView is cast here, so a root that
      // is not a RelativeLayout throws ClassCastException even when every child was found.
      return new ActivityTvseriesDetailsBinding((RelativeLayout) rootView, addWish, backBt,
          banerImage, castMore, castNames, decrption, directerNames, dislinkeBt, downloadTextview,
          expairesIn, likeBt, llMainDetail, llepisods, playFromLl, playMovieBt, producerNames,
          rcEpisodesList, rcyHomeList, rentDuretion, rentMovieLl, rentMovieTv, rrTvSpinner,
          scrollView, seEpisode, shareBt, shimmerLayoutBanner, timeDuretion, titleOfList,
          titleSeries, tvBuyTicket, tvLl1, tvPlayFromBeggining, videoView, watchTrailerBt);
    }
    // Converts the numeric id to its full resource name, in package:id/entry form, so the message
    // identifies the view. The failure surfaces as NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
