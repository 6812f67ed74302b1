/*
 * Shows a swipeable strip of promotional images and turns a tap on a page into navigation. Each
 * page is matched by position to an id, a promo type and a card image held in parallel lists.
 * Movies and series open their detail screens and bundles open the bundle screen. Songs start a
 * SongApiCall that fetches the song, then sends the user to login, to the subscription plans or to
 * the player. The default shared preferences and their editor are set in instantiateItem and later
 * read by SongApiCall, so a page must be created before its tap can reach the network.
 */
package com.garleria.android.adapter;

import static com.garleria.android.utilites.Constants.activeSubscription;
import static com.garleria.android.utilites.Constants.baseUrl;
import static com.garleria.android.utilites.Constants.cardImage;
import static com.garleria.android.utilites.Constants.currentTime;
import static com.garleria.android.utilites.Constants.model;
import static com.garleria.android.utilites.Constants.playbackUrl;
import static com.garleria.android.utilites.Constants.skipIntroEnd;
import static com.garleria.android.utilites.Constants.skipIntroStart;
import static com.garleria.android.utilites.Constants.slugUrl;
import static com.garleria.android.utilites.Constants.title;
import static com.garleria.android.utilites.Constants.trailerImage;
import static com.garleria.android.utilites.Constants.urlId;
import static com.garleria.android.utilites.Constants.urlSongs;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.garleria.android.R;
import com.garleria.android.activity.BundleSubscription;
import com.garleria.android.activity.LoginActivity;
import com.garleria.android.activity.MovieDetailsActivity;
import com.garleria.android.activity.SampleCastingPlayerActivity;
import com.garleria.android.activity.SubcriptionPlanActivity;
import com.garleria.android.activity.TVSeriesDetailsActivity;
import com.garleria.android.network.CheckNetworkConnection;
import com.garleria.android.parserclass.ServiceHandler;
import com.garleria.android.utilites.Constants;
import com.garleria.android.utilites.ShowToast;
import com.bumptech.glide.Glide;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class ViewPagerAdapter extends PagerAdapter {


    Context context;
    /**
     * Page image URLs; this list alone sets the page count.
     */
    ArrayList<String> images;
    private LayoutInflater layoutInflater;
    /**
     * Item ids, read at the same position as images; an empty string marks a page that does
     * nothing when tapped.
     */
    ArrayList<String> imaid;
    String from;
    /**
     * Promo type per position, used as the switch key in the click handler.
     */
    ArrayList<String>promotype;
    private SharedPreferences sharedPreferences;
    public SharedPreferences.Editor mEditorObj;
    /**
     * Card image per position, forwarded only for bundle pages.
     */
    ArrayList<String> cardImageMovie;

    /**
     * Keeps references to the caller's lists rather than copies, so later changes to them show up
     * here after notifyDataSetChanged.
     */
    public ViewPagerAdapter(Context context, ArrayList<String> images,
                            ArrayList<String>imaid,ArrayList<String>promoType,ArrayList<String>cardImageMovie,String from) {
        this.context = context;
        this.images = images;
        this.imaid=imaid;
        this.promotype=promoType;
        this.cardImageMovie=cardImageMovie;
        this.from=from;

    }

    @Override
    public int getCount() {
        // Only images is counted, so imaid, promotype and cardImageMovie must hold at least as
        // many entries, or a tap on a later page goes out of range.
        return images.size();
    }

    @Override
    public boolean isViewFromObject(final View view, final Object object) {
        // Each page's key object is its own inflated View, as returned by instantiateItem.
        return view.equals(object);
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        layoutInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.custom_layout, null);
        // Sets the shared preferences and editor fields on every page creation; SongApiCall reads
        // these same fields later.
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        mEditorObj = sharedPreferences.edit();
        ImageView imageView = view.findViewById(R.id.imageView);
        String imageUrl = images.get(position);
        // Glide shows the gray logo while loading, the full logo if the load fails, and scales the
        // image to fit inside the view.
        Glide.with(context).load(imageUrl).placeholder(R.drawable.logo_home_gray).error(R.drawable.logo_home).fitCenter().into(imageView);
        view.setOnClickListener((vv) ->{
            // Pages with an empty id are display only, and a promo type that matches no case is
            // ignored without feedback.
            if (!imaid.get(position).equals("")){
                switch (promotype.get(position)) {
                    case "movie":
                    case "movies":
                        Intent iMovie = new Intent(context, MovieDetailsActivity.class);
                        iMovie.putExtra(urlId,imaid.get(position));
                        context.startActivity(iMovie); break;
                    case "song":
                        // Checks for a connection before the request; without one the app shows
                        // its network refresh prompt and no task starts.
                        if (CheckNetworkConnection.isNetWorkConnectionAvailable(context)) {
                            new SongApiCall().execute(imaid.get(position));
                        } else {
                            CheckNetworkConnection.onCheckNetworkRefresh(context);
                        }
                        break;
                    case "bundle":
                        // Bundle pages pass both the id and the matching card image under literal
                        // keys, not the shared urlId constant.
                        Intent i = new Intent(context, BundleSubscription.class);
                        i.putExtra("itemId",imaid.get(position));
                        i.putExtra("cardImage",cardImageMovie.get(position));
                        context.startActivity(i);break;
                    case "series":
                        Intent iTv = new Intent(context, TVSeriesDetailsActivity.class);
                        iTv.putExtra(urlId,imaid.get(position));
                        context.startActivity(iTv); break;

                }
            }

        });

        // Adds the page to the pager and returns the same view, which isViewFromObject and
        // destroyItem then use as the key.
        container.addView(view, 0);
        return view;
    }
    /**
     * Fetches one song by id on a background thread, then picks the next screen on the main
     * thread. It depends on sharedPreferences and mEditorObj already being set by instantiateItem.
     */
    public class SongApiCall extends AsyncTask<String, String, String>
    {
        String response = null;

        @Override
        protected void onPreExecute()
        {

        }

        @Override
        protected String doInBackground(String... params) {
            JSONObject jsonObject=new JSONObject();
            ServiceHandler serviceHandler = new ServiceHandler();
            // Uses the profile access token, or an empty string if none is stored.
            String token=sharedPreferences.getString("profile_access_token","");
            try {
                // The request URL is baseUrl plus urlSongs plus the id. An IOException is only
                // logged, so null is returned and onPostExecute shows a plain "Error" toast.
                response = serviceHandler.callToServer(baseUrl+ urlSongs + params[0], 1, jsonObject, token);
            } catch (IOException e) {
                Log.e(Constants.stCatch, e.toString());
            }
            return response;
        }

        @Override
        protected void onPostExecute(String result) {
            if (result!=null)
            {
                try{
                    // The response starts with the three-digit status code, followed by the body
                    String statusCode = result.substring(0, 3);
                    // For a result such as "200 {...}", statusCode is "200" and the body starts at
                    // index 4, skipping the separator at index 3. A result shorter than four
                    // characters throws, and the outer catch shows it as a toast.
                    String responseBody = result.substring(4);
                    if (statusCode.equals("200")) {
                        try {
                            JSONObject jsonObj = new JSONObject(responseBody);
                            // A missing "id" defaults to "Guest_User", so a user who is not signed
                            // in goes to login before the subscription or playback check.
                            if(sharedPreferences.getString("id","Guest_User").equals("Guest_User")){
                                Intent i = new Intent(context, LoginActivity.class);
                                context.startActivity(i);
                            }
                            else{
                                // Subscription-only songs go to the plan screen unless
                                // activeSubscription is stored as true. commit writes "song" under
                                // lastPageFrom before that screen opens.
                                if(jsonObj.optString(model).equals("subscription") && !(sharedPreferences.getBoolean(activeSubscription,false))){
                                    Intent iSub = new Intent(context, SubcriptionPlanActivity.class);
                                    mEditorObj.putString("lastPageFrom", "song").commit();
                                    context.startActivity(iSub);
                                }
                                else{
                                    // Without a playback URL in the response, nothing happens.
                                    if(jsonObj.has(playbackUrl)) {
                                        Intent i = new Intent(context, SampleCastingPlayerActivity.class);
                                        i.putExtra("Url", jsonObj.optString(playbackUrl));
                                        i.putExtra("urlFrom", "");
                                        // Skip-intro markers are set to -1 and the start time to
                                        // 0, so a promo song always plays from the beginning.
                                        // Producers and language are fixed to "N/A".
                                        i.putExtra(skipIntroEnd, -1);
                                        i.putExtra(skipIntroStart, -1);
                                        i.putExtra("itemType", "song");
                                        i.putExtra("itemId", jsonObj.optString("_id"));
                                        i.putExtra(title, jsonObj.optString(title));
                                        i.putExtra(model, jsonObj.optString(model));
                                        i.putExtra(currentTime, 0);
                                        i.putExtra(cardImage, jsonObj.optString(cardImage));
                                        if (jsonObj.has(trailerImage)) {
                                            i.putExtra(trailerImage, jsonObj.optString(trailerImage));
                                        }
                                        if(jsonObj.has(slugUrl)){
                                            i.putExtra(slugUrl, jsonObj.optString(slugUrl));
                                        }
                                        i.putExtra("producers","N/A");
                                        i.putExtra("language","N/A");
                                        context.startActivity(i);
                                    }}
                            }
                        } catch (JSONException e) {
                            Log.e(Constants.stCatch, e.toString());
                        }
                    } else {
                        // Any code other than 200 is passed with the body and the stored token,
                        // unique id and user id to Constants.errorCase, which decides how to
                        // respond.
                        String accessToken = sharedPreferences.getString(Constants.accessToken, "");
                        String uniqueid = sharedPreferences.getString("uniqueID", "");
                        String userid = sharedPreferences.getString("id", "");
                        Constants.errorCase(context, statusCode, responseBody,accessToken,uniqueid,userid);
                    }
                }catch(Exception e){
                    // Catches parse failures of the status prefix as well, logs them and shows the
                    // exception text in a toast.
                    Log.e(Constants.stCatch, e.toString());
                    ShowToast.toastMessage(context, "Error " + e);
                }
            } else {
                ShowToast.toastMessage(context, "Error");
            }
        }
    }
    @Override
    public void destroyItem(final ViewGroup container, final int position, final Object object) {
        // Removes the exact view that instantiateItem returned for this position.
        container.removeView((View)object);
    }

}
