/*
 * Binds the fragment_account layout to typed view references. inflate builds the view tree from
 * the layout resource and passes its root to bind. bind looks up each required child by id and
 * hands them all to the private constructor, which stores them in public final fields. bind either
 * returns a fully populated instance or throws, so callers can use every field without null checks
 * and without their own findViewById calls.
 */
package com.garleria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garleria.android.R;

/**
 * Immutable holder for one inflated account view tree. Every field is assigned exactly once, by
 * the constructor. Instances come only from bind, directly or through inflate, because the
 * constructor is private.
 */
public final class FragmentAccountBinding implements ViewBinding {
  /**
   * Root of the tree, typed as RelativeLayout because bind casts the view it receives to that
   * type. It is returned unchanged by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Image views found by their matching R.id in bind. Like every public field here, each is
   * non-null and belongs to the tree under rootView; none is re-looked-up if that tree is later
   * changed.
   */
  @NonNull
  public final ImageView backBt;

  @NonNull
  public final ImageView ivContactUs;

  @NonNull
  public final ImageView ivCoupons;

  @NonNull
  public final ImageView ivCoupons1;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivLogout;

  @NonNull
  public final ImageView ivLogoutall;

  @NonNull
  public final ImageView ivProductionHouses;

  @NonNull
  public final ImageView ivProductionHouses1;

  @NonNull
  public final ImageView ivProfile;

  @NonNull
  public final ImageView ivTickets;

  @NonNull
  public final ImageView ivTvActivation;

  @NonNull
  public final ImageView ivWallet;

  @NonNull
  public final ImageView ivWatchHistory;

  @NonNull
  public final ImageView ivWishlist;

  /**
   * Layout containers found by id. They are stored as RelativeLayout, so changing a container's
   * type in the layout requires changing this field type and the matching lookup in bind together.
   */
  @NonNull
  public final RelativeLayout layoutContactUs;

  @NonNull
  public final RelativeLayout layoutLogout;

  @NonNull
  public final RelativeLayout layoutLogoutAll;

  @NonNull
  public final RelativeLayout layoutMyDownloads;

  @NonNull
  public final RelativeLayout layoutPrivacyPolicy;

  @NonNull
  public final RelativeLayout layoutProfile;

  @NonNull
  public final RelativeLayout layoutPushNotication;

  @NonNull
  public final RelativeLayout layoutRefundPolacy;

  @NonNull
  public final RelativeLayout layoutSubcription;

  @NonNull
  public final RelativeLayout layoutTermsConditions;

  @NonNull
  public final RelativeLayout layoutTickets;

  @NonNull
  public final RelativeLayout layoutTvActivation;

  @NonNull
  public final RelativeLayout layoutWatchHistory;

  @NonNull
  public final RelativeLayout layoutWishlist;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final TextView profileTitel;

  /**
   * Stored as android.widget.Switch. If the layout declares some other widget under
   * pushnotification_swith, the generic lookup in bind does not check the type, and assigning it
   * to this variable fails with a ClassCastException.
   */
  @NonNull
  public final Switch pushnotificationSwith;

  @NonNull
  public final LinearLayout toolbarll;

  /**
   * Text views found by id in bind, in the same order as declared here.
   */
  @NonNull
  public final TextView tvActivation;

  @NonNull
  public final TextView tvContactUs;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvLogoutall;

  @NonNull
  public final TextView tvMyDownload;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvProfile;

  @NonNull
  public final TextView tvPushnotification;

  @NonNull
  public final TextView tvRefundPolicy;

  @NonNull
  public final TextView tvSubscriptions;

  @NonNull
  public final TextView tvTermsConditions;

  @NonNull
  public final TextView tvTickets;

  @NonNull
  public final TextView tvWatchHistory;

  @NonNull
  public final TextView tvWishlist;

  @NonNull
  public final TextView vertion;

  /**
   * Only bind calls this, after every lookup has succeeded. Many parameters share a type, so
   * swapping two ImageView or two TextView arguments still compiles but binds the wrong widget to
   * a field. Keep this parameter order, the field list and the call in bind in step.
   */
  private FragmentAccountBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backBt,
      @NonNull ImageView ivContactUs, @NonNull ImageView ivCoupons, @NonNull ImageView ivCoupons1,
      @NonNull ImageView ivDownload, @NonNull ImageView ivLogout, @NonNull ImageView ivLogoutall,
      @NonNull ImageView ivProductionHouses, @NonNull ImageView ivProductionHouses1,
      @NonNull ImageView ivProfile, @NonNull ImageView ivTickets, @NonNull ImageView ivTvActivation,
      @NonNull ImageView ivWallet, @NonNull ImageView ivWatchHistory, @NonNull ImageView ivWishlist,
      @NonNull RelativeLayout layoutContactUs, @NonNull RelativeLayout layoutLogout,
      @NonNull RelativeLayout layoutLogoutAll, @NonNull RelativeLayout layoutMyDownloads,
      @NonNull RelativeLayout layoutPrivacyPolicy, @NonNull RelativeLayout layoutProfile,
      @NonNull RelativeLayout layoutPushNotication, @NonNull RelativeLayout layoutRefundPolacy,
      @NonNull RelativeLayout layoutSubcription, @NonNull RelativeLayout layoutTermsConditions,
      @NonNull RelativeLayout layoutTickets, @NonNull RelativeLayout layoutTvActivation,
      @NonNull RelativeLayout layoutWatchHistory, @NonNull RelativeLayout layoutWishlist,
      @NonNull LinearLayout ll1, @NonNull TextView profileTitel,
      @NonNull Switch pushnotificationSwith, @NonNull LinearLayout toolbarll,
      @NonNull TextView tvActivation, @NonNull TextView tvContactUs, @NonNull TextView tvLogout,
      @NonNull TextView tvLogoutall, @NonNull TextView tvMyDownload,
      @NonNull TextView tvPrivacyPolicy, @NonNull TextView tvProfile,
      @NonNull TextView tvPushnotification, @NonNull TextView tvRefundPolicy,
      @NonNull TextView tvSubscriptions, @NonNull TextView tvTermsConditions,
      @NonNull TextView tvTickets, @NonNull TextView tvWatchHistory,
      @NonNull TextView tvWishlist, @NonNull TextView vertion) {
    // Plain assignments with no null checks; the non-null guarantee comes entirely from the checks
    // in bind.
    this.rootView = rootView;
    this.backBt = backBt;
    this.ivContactUs = ivContactUs;
    this.ivCoupons = ivCoupons;
    this.ivCoupons1 = ivCoupons1;
    this.ivDownload = ivDownload;
    this.ivLogout = ivLogout;
    this.ivLogoutall = ivLogoutall;
    this.ivProductionHouses = ivProductionHouses;
    this.ivProductionHouses1 = ivProductionHouses1;
    this.ivProfile = ivProfile;
    this.ivTickets = ivTickets;
    this.ivTvActivation = ivTvActivation;
    this.ivWallet = ivWallet;
    this.ivWatchHistory = ivWatchHistory;
    this.ivWishlist = ivWishlist;
    this.layoutContactUs = layoutContactUs;
    this.layoutLogout = layoutLogout;
    this.layoutLogoutAll = layoutLogoutAll;
    this.layoutMyDownloads = layoutMyDownloads;
    this.layoutPrivacyPolicy = layoutPrivacyPolicy;
    this.layoutProfile = layoutProfile;
    this.layoutPushNotication = layoutPushNotication;
    this.layoutRefundPolacy = layoutRefundPolacy;
    this.layoutSubcription = layoutSubcription;
    this.layoutTermsConditions = layoutTermsConditions;
    this.layoutTickets = layoutTickets;
    this.layoutTvActivation = layoutTvActivation;
    this.layoutWatchHistory = layoutWatchHistory;
    this.layoutWishlist = layoutWishlist;
    this.ll1 = ll1;
    this.profileTitel = profileTitel;
    this.pushnotificationSwith = pushnotificationSwith;
    this.toolbarll = toolbarll;
    this.tvActivation = tvActivation;
    this.tvContactUs = tvContactUs;
    this.tvLogout = tvLogout;
    this.tvLogoutall = tvLogoutall;
    this.tvMyDownload = tvMyDownload;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvProfile = tvProfile;
    this.tvPushnotification = tvPushnotification;
    this.tvRefundPolicy = tvRefundPolicy;
    this.tvSubscriptions = tvSubscriptions;
    this.tvTermsConditions = tvTermsConditions;
    this.tvTickets = tvTickets;
    this.tvWatchHistory = tvWatchHistory;
    this.tvWishlist = tvWishlist;
    this.vertion = vertion;
  }

  /**
   * Returns the same view that was passed to bind, so the whole tree can be handed to the host as
   * one view.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflate(inflater, null, false). With no parent, the root gets no layout
   * parameters from a container, and the caller must attach it somewhere itself.
   */
  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it in one step. When attachToParent is true, parent must be
   * non-null: the addView call below would otherwise throw a NullPointerException.
   */
  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed in, but attachment is kept off, so the inflater can still derive layout
    // parameters from the parent without adding the view. Attachment is then done explicitly
    // below.
    View root = inflater.inflate(R.layout.fragment_account, parent, false);
    // Adding the view here, before bind, means bind sees the same tree whether or not the view was
    // attached.
    if (attachToParent) {
      parent.addView(root);
    }
    // May throw if the inflated layout lacks any required id; the view may then already be
    // attached to parent.
    return bind(root);
  }

  /**
   * Can also bind a tree that was inflated elsewhere. rootView must be a RelativeLayout containing
   * every required id below it, or this method throws.
   */
  @NonNull
  public static FragmentAccountBinding bind(@NonNull View rootView) {
    // Looks up every required child; on the first missing one, breaks out with its id.
    int id;
    // The labeled block lets any failed lookup jump straight past the return statement to the
    // error code after the block, carrying the failing id in the variable id.
    missingId: {
      // id is overwritten before each lookup, so at any break it holds exactly the id whose lookup
      // returned null. Lookups run in a fixed order, so only the first missing view is reported.
      // For example, if both iv_wallet and tv_wishlist are absent, the error names iv_wallet.
      id = R.id.back_bt;
      // findChildViewById returns null when no view with this id exists under rootView; this null
      // is what each check below tests for.
      ImageView backBt = ViewBindings.findChildViewById(rootView, id);
      if (backBt == null) {
        break missingId;
      }

      id = R.id.iv_contact_us;
      ImageView ivContactUs = ViewBindings.findChildViewById(rootView, id);
      if (ivContactUs == null) {
        break missingId;
      }

      id = R.id.iv_coupons;
      ImageView ivCoupons = ViewBindings.findChildViewById(rootView, id);
      if (ivCoupons == null) {
        break missingId;
      }

      id = R.id.iv_coupons1;
      ImageView ivCoupons1 = ViewBindings.findChildViewById(rootView, id);
      if (ivCoupons1 == null) {
        break missingId;
      }

      id = R.id.iv_download;
      ImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.iv_logout;
      ImageView ivLogout = ViewBindings.findChildViewById(rootView, id);
      if (ivLogout == null) {
        break missingId;
      }

      id = R.id.iv_logoutall;
      ImageView ivLogoutall = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoutall == null) {
        break missingId;
      }

      id = R.id.iv_production_houses;
      ImageView ivProductionHouses = ViewBindings.findChildViewById(rootView, id);
      if (ivProductionHouses == null) {
        break missingId;
      }

      id = R.id.iv_production_houses1;
      ImageView ivProductionHouses1 = ViewBindings.findChildViewById(rootView, id);
      if (ivProductionHouses1 == null) {
        break missingId;
      }

      id = R.id.iv_profile;
      ImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.iv_tickets;
      ImageView ivTickets = ViewBindings.findChildViewById(rootView, id);
      if (ivTickets == null) {
        break missingId;
      }

      id = R.id.iv_tv_activation;
      ImageView ivTvActivation = ViewBindings.findChildViewById(rootView, id);
      if (ivTvActivation == null) {
        break missingId;
      }

      // Each step repeats the same pattern: set id, look it up, break on null. A new required view
      // needs all three lines, a constructor parameter and a field.
      id = R.id.iv_wallet;
      ImageView ivWallet = ViewBindings.findChildViewById(rootView, id);
      if (ivWallet == null) {
        break missingId;
      }

      id = R.id.iv_watch_history;
      ImageView ivWatchHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivWatchHistory == null) {
        break missingId;
      }

      id = R.id.iv_wishlist;
      ImageView ivWishlist = ViewBindings.findChildViewById(rootView, id);
      if (ivWishlist == null) {
        break missingId;
      }

      id = R.id.layout_contact_us;
      RelativeLayout layoutContactUs = ViewBindings.findChildViewById(rootView, id);
      if (layoutContactUs == null) {
        break missingId;
      }

      id = R.id.layout_logout;
      RelativeLayout layoutLogout = ViewBindings.findChildViewById(rootView, id);
      if (layoutLogout == null) {
        break missingId;
      }

      id = R.id.layout_logoutAll;
      RelativeLayout layoutLogoutAll = ViewBindings.findChildViewById(rootView, id);
      if (layoutLogoutAll == null) {
        break missingId;
      }

      id = R.id.layout_my_downloads;
      RelativeLayout layoutMyDownloads = ViewBindings.findChildViewById(rootView, id);
      if (layoutMyDownloads == null) {
        break missingId;
      }

      id = R.id.layout_privacy_policy;
      RelativeLayout layoutPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.layout_profile;
      RelativeLayout layoutProfile = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfile == null) {
        break missingId;
      }

      id = R.id.layout_push_notication;
      RelativeLayout layoutPushNotication = ViewBindings.findChildViewById(rootView, id);
      if (layoutPushNotication == null) {
        break missingId;
      }

      id = R.id.layout_refund_polacy;
      RelativeLayout layoutRefundPolacy = ViewBindings.findChildViewById(rootView, id);
      if (layoutRefundPolacy == null) {
        break missingId;
      }

      id = R.id.layout_subcription;
      RelativeLayout layoutSubcription = ViewBindings.findChildViewById(rootView, id);
      if (layoutSubcription == null) {
        break missingId;
      }

      id = R.id.layout_terms_conditions;
      RelativeLayout layoutTermsConditions = ViewBindings.findChildViewById(rootView, id);
      if (layoutTermsConditions == null) {
        break missingId;
      }

      id = R.id.layout_tickets;
      RelativeLayout layoutTickets = ViewBindings.findChildViewById(rootView, id);
      if (layoutTickets == null) {
        break missingId;
      }

      id = R.id.layout_tv_activation;
      RelativeLayout layoutTvActivation = ViewBindings.findChildViewById(rootView, id);
      if (layoutTvActivation == null) {
        break missingId;
      }

      id = R.id.layout_watch_history;
      RelativeLayout layoutWatchHistory = ViewBindings.findChildViewById(rootView, id);
      if (layoutWatchHistory == null) {
        break missingId;
      }

      id = R.id.layout_wishlist;
      RelativeLayout layoutWishlist = ViewBindings.findChildViewById(rootView, id);
      if (layoutWishlist == null) {
        break missingId;
      }

      id = R.id.ll1;
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.profile_titel;
      TextView profileTitel = ViewBindings.findChildViewById(rootView, id);
      if (profileTitel == null) {
        break missingId;
      }

      // The lookup is generic in its return type, so the type check happens at this assignment to
      // Switch, not inside the lookup.
      id = R.id.pushnotification_swith;
      Switch pushnotificationSwith = ViewBindings.findChildViewById(rootView, id);
      if (pushnotificationSwith == null) {
        break missingId;
      }

      id = R.id.toolbarll;
      LinearLayout toolbarll = ViewBindings.findChildViewById(rootView, id);
      if (toolbarll == null) {
        break missingId;
      }

      id = R.id.tv_activation;
      TextView tvActivation = ViewBindings.findChildViewById(rootView, id);
      if (tvActivation == null) {
        break missingId;
      }

      id = R.id.tv_contact_us;
      TextView tvContactUs = ViewBindings.findChildViewById(rootView, id);
      if (tvContactUs == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tv_logoutall;
      TextView tvLogoutall = ViewBindings.findChildViewById(rootView, id);
      if (tvLogoutall == null) {
        break missingId;
      }

      id = R.id.tv_my_download;
      TextView tvMyDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvMyDownload == null) {
        break missingId;
      }

      id = R.id.tv_privacy_policy;
      TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tv_profile;
      TextView tvProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvProfile == null) {
        break missingId;
      }

      id = R.id.tv_pushnotification;
      TextView tvPushnotification = ViewBindings.findChildViewById(rootView, id);
      if (tvPushnotification == null) {
        break missingId;
      }

      id = R.id.tv_refund_policy;
      TextView tvRefundPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundPolicy == null) {
        break missingId;
      }

      id = R.id.tv_subscriptions;
      TextView tvSubscriptions = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscriptions == null) {
        break missingId;
      }

      id = R.id.tv_terms_conditions;
      TextView tvTermsConditions = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsConditions == null) {
        break missingId;
      }

      id = R.id.tv_tickets;
      TextView tvTickets = ViewBindings.findChildViewById(rootView, id);
      if (tvTickets == null) {
        break missingId;
      }

      id = R.id.tv_watch_history;
      TextView tvWatchHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchHistory == null) {
        break missingId;
      }

      id = R.id.tv_wishlist;
      TextView tvWishlist = ViewBindings.findChildViewById(rootView, id);
      if (tvWishlist == null) {
        break missingId;
      }

      // This is the last required lookup; reaching the return below means every earlier lookup
      // found a view.
      id = R.id.vertion;
      TextView vertion = ViewBindings.findChildViewById(rootView, id);
      if (vertion == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the layout's root is not a RelativeLayout, even
      // when every child was found.
      return new FragmentAccountBinding((RelativeLayout) rootView, backBt, ivContactUs, ivCoupons,
          ivCoupons1, ivDownload, ivLogout, ivLogoutall, ivProductionHouses, ivProductionHouses1,
          ivProfile, ivTickets, ivTvActivation, ivWallet, ivWatchHistory, ivWishlist,
          layoutContactUs, layoutLogout, layoutLogoutAll, layoutMyDownloads, layoutPrivacyPolicy,
          layoutProfile, layoutPushNotication, layoutRefundPolacy, layoutSubcription,
          layoutTermsConditions, layoutTickets, layoutTvActivation, layoutWatchHistory,
          layoutWishlist, ll1, profileTitel, pushnotificationSwith, toolbarll, tvActivation,
          tvContactUs, tvLogout, tvLogoutall, tvMyDownload, tvPrivacyPolicy, tvProfile,
          tvPushnotification, tvRefundPolicy, tvSubscriptions, tvTermsConditions, tvTickets,
          tvWatchHistory, tvWishlist, vertion);
    }
    // Reached only through a break. It turns the numeric id into its full resource name, in the
    // form package:id/entry. For example, a missing back_bt gives a name ending in id/back_bt,
    // which points at the exact layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails loudly instead of returning null, so a caller never receives a binding with an absent
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
