/*
 * Binds the activity_movie_details layout: a RelativeLayout root plus 31 descendant views, among
 * them a RecyclerView, an ExoPlayer PlayerView, a RoundedImageView and a ShimmerFrameLayout.
 * inflate builds the tree and passes its root to bind. bind looks up each id in alphabetical order
 * and stops at the first one it cannot find, throwing a NullPointerException with that resource
 * name; otherwise it passes all 31 views to the private constructor. Each public field is final
 * and holds the view whose id it mirrors, with underscores dropped and the next letter
 * capitalised, as back_bt becomes backBt.
 */
package com.garleria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garleria.android.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityMovieDetailsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView addWish;

  @NonNull
  public final ImageView backBt;

  /**
   * RoundedImageView comes from the makeramen roundedimageview library. The view with id
   * baner_image must be of that class, or bind throws ClassCastException at its lookup.
   */
  @NonNull
  public final RoundedImageView banerImage;

  @NonNull
  public final LinearLayout castCrew;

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
  public final LinearLayout movieLl1;

  @NonNull
  public final TextView movieTitel;

  @NonNull
  public final LinearLayout playFromLl;

  /**
   * Typed as LinearLayout, not Button, so the layout must declare play_movie_bt as a LinearLayout
   * or a subclass of it. The same holds for watch_trailer_bt, rent_movie_ll and cast_crew.
   */
  @NonNull
  public final LinearLayout playMovieBt;

  @NonNull
  public final TextView producerNames;

  @NonNull
  public final RecyclerView rcyHomeList;

  @NonNull
  public final TextView rentDuretion;

  @NonNull
  public final LinearLayout rentMovieLl;

  @NonNull
  public final TextView rentMovieTv;

  /**
   * This RelativeLayout is found below the root, so it is a separate view from rootView even
   * though both share that class.
   */
  @NonNull
  public final RelativeLayout rlLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ImageView shareBt;

  /**
   * The id shimmerLayoutBanner is already camelCase, so the field keeps that name unchanged.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerLayoutBanner;

  @NonNull
  public final TextView timeDuretion;

  @NonNull
  public final TextView tvPlay;

  @NonNull
  public final TextView tvPlayFromBeggining;

  /**
   * This is the only ExoPlayer type here, so the layout must declare video_view as a PlayerView or
   * a subclass of it.
   */
  @NonNull
  public final PlayerView videoView;

  @NonNull
  public final LinearLayout watchTrailerBt;

  /**
   * The 32 parameters are positional, with 13 TextViews, 7 LinearLayouts and 5 ImageViews among
   * them, so the compiler cannot catch two swapped arguments of the same type. The parameter order
   * and the call in bind must stay aligned.
   */
  private ActivityMovieDetailsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView addWish,
      @NonNull ImageView backBt, @NonNull RoundedImageView banerImage,
      @NonNull LinearLayout castCrew, @NonNull TextView castMore, @NonNull TextView castNames,
      @NonNull TextView decrption, @NonNull TextView directerNames, @NonNull ImageView dislinkeBt,
      @NonNull TextView downloadTextview, @NonNull TextView expairesIn, @NonNull ImageView likeBt,
      @NonNull LinearLayout llMainDetail, @NonNull LinearLayout movieLl1,
      @NonNull TextView movieTitel, @NonNull LinearLayout playFromLl,
      @NonNull LinearLayout playMovieBt, @NonNull TextView producerNames,
      @NonNull RecyclerView rcyHomeList, @NonNull TextView rentDuretion,
      @NonNull LinearLayout rentMovieLl, @NonNull TextView rentMovieTv,
      @NonNull RelativeLayout rlLayout, @NonNull ScrollView scrollView, @NonNull ImageView shareBt,
      @NonNull ShimmerFrameLayout shimmerLayoutBanner, @NonNull TextView timeDuretion,
      @NonNull TextView tvPlay, @NonNull TextView tvPlayFromBeggining, @NonNull PlayerView videoView,
      @NonNull LinearLayout watchTrailerBt) {
    // The constructor only assigns fields and looks nothing up, so it relies on bind having
    // checked each argument for null.
    this.rootView = rootView;
    this.addWish = addWish;
    this.backBt = backBt;
    this.banerImage = banerImage;
    this.castCrew = castCrew;
    this.castMore = castMore;
    this.castNames = castNames;
    this.decrption = decrption;
    this.directerNames = directerNames;
    this.dislinkeBt = dislinkeBt;
    this.downloadTextview = downloadTextview;
    this.expairesIn = expairesIn;
    this.likeBt = likeBt;
    this.llMainDetail = llMainDetail;
    this.movieLl1 = movieLl1;
    this.movieTitel = movieTitel;
    this.playFromLl = playFromLl;
    this.playMovieBt = playMovieBt;
    this.producerNames = producerNames;
    this.rcyHomeList = rcyHomeList;
    this.rentDuretion = rentDuretion;
    this.rentMovieLl = rentMovieLl;
    this.rentMovieTv = rentMovieTv;
    this.rlLayout = rlLayout;
    this.scrollView = scrollView;
    this.shareBt = shareBt;
    this.shimmerLayoutBanner = shimmerLayoutBanner;
    this.timeDuretion = timeDuretion;
    this.tvPlay = tvPlay;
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
  public static ActivityMovieDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // This form inflates without a parent, so the root's layout attributes get no parent to form
    // layout params from, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMovieDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so this returns the layout's root, not the parent. When
    // attachToParent is true, addView adds the root as the parent's last child, and a null parent
    // then throws.
    View root = inflater.inflate(R.layout.activity_movie_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMovieDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // With 31 checks in alphabetical order, the id reported is the first missing one
    // alphabetically. If both cast_more and video_view are absent, the checks stop at cast_more
    // and video_view is never looked up.
    missingId: {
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

      id = R.id.cast_crew;
      LinearLayout castCrew = ViewBindings.findChildViewById(rootView, id);
      if (castCrew == null) {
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

      // This id is camelCase in the layout, so the field keeps the name expairesIn without
      // conversion.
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

      // The mixed-case id ll_mainDetail maps to llMainDetail: the underscore is dropped, the next
      // letter is capitalised, and the rest is kept as written.
      id = R.id.ll_mainDetail;
      LinearLayout llMainDetail = ViewBindings.findChildViewById(rootView, id);
      if (llMainDetail == null) {
        break missingId;
      }

      id = R.id.movie_ll1;
      LinearLayout movieLl1 = ViewBindings.findChildViewById(rootView, id);
      if (movieLl1 == null) {
        break missingId;
      }

      id = R.id.movie_titel;
      TextView movieTitel = ViewBindings.findChildViewById(rootView, id);
      if (movieTitel == null) {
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

      id = R.id.rl_layout;
      RelativeLayout rlLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlLayout == null) {
        break missingId;
      }

      // scrollView is checked before share_bt because the ordering compares letter by letter, and
      // c comes before h.
      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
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

      id = R.id.tv_play;
      TextView tvPlay = ViewBindings.findChildViewById(rootView, id);
      if (tvPlay == null) {
        break missingId;
      }

      id = R.id.tv_play_from_beggining;
      TextView tvPlayFromBeggining = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayFromBeggining == null) {
        break missingId;
      }

      id = R.id.video_view;
      // findChildViewById returns the view as the inferred type, so if video_view is not a
      // PlayerView, this assignment throws ClassCastException before the null check is reached.
      PlayerView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.watch_trailer_bt;
      LinearLayout watchTrailerBt = ViewBindings.findChildViewById(rootView, id);
      if (watchTrailerBt == null) {
        break missingId;
      }

      // Reached only after all 31 lookups succeed. The root cast throws ClassCastException if
      // activity_movie_details has a root other than a RelativeLayout.
      return new ActivityMovieDetailsBinding((RelativeLayout) rootView, addWish, backBt, banerImage,
          castCrew, castMore, castNames, decrption, directerNames, dislinkeBt, downloadTextview,
          expairesIn, likeBt, llMainDetail, movieLl1, movieTitel, playFromLl, playMovieBt,
          producerNames, rcyHomeList, rentDuretion, rentMovieLl, rentMovieTv, rlLayout, scrollView,
          shareBt, shimmerLayoutBanner, timeDuretion, tvPlay, tvPlayFromBeggining, videoView,
          watchTrailerBt);
    }
    // getResourceName gives the full package:id/entry name, so the message is "Missing required
    // view with ID: " followed by a name such as one ending in id/watch_trailer_bt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
