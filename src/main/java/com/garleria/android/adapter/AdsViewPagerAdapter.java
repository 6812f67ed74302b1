/*
 * Shows a swipeable row of ad banners. Each page is inflated when the pager asks for it, and its
 * picture is loaded with Glide from the images list. A tap on a page does one of two things. If
 * that position has a redirect link, it opens the link through an ACTION_VIEW intent. Otherwise it
 * opens a dialog that shows the matching imagesModel picture. The three lists are read by the same
 * position index.
 */
package com.garleria.android.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.garleria.android.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class AdsViewPagerAdapter extends PagerAdapter {
    private Context context;
    private LayoutInflater layoutInflater;
    /**
     * All three lists are indexed by page position. The page count comes from images, so the other
     * two lists must be at least as long.
     */
    ArrayList<String> images, imagesModel,adsimagmesRedirectLink;


    public AdsViewPagerAdapter(Context context, ArrayList<String> images, ArrayList<String> imagesModel,ArrayList<String> adsimagmesRedirectLink) {
        this.context = context;
        this.images = images;
        this.imagesModel = imagesModel;
        this.adsimagmesRedirectLink = adsimagmesRedirectLink;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the inflated page itself as the key, so comparing the two by
        // identity is enough.
        return view == object;
    }

    @Override
    public Object instantiateItem( ViewGroup container, final int position) {

        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.custom_layout_ads, null);

        ImageView adsImage = view.findViewById(R.id.ads_banner);
        final String image = images.get(position);
        // Glide loads the banner asynchronously into the ImageView of the page just inflated.
        Glide.with(context).load(image).into(adsImage);

        view.setOnClickListener(v -> {
            // An empty link means the ad has no external target, so the tap shows the dialog
            // instead. A non-empty link is handed to whichever app handles ACTION_VIEW for that
            // URI.
            if(!adsimagmesRedirectLink.get(position).equals("")){
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(adsimagmesRedirectLink.get(position)));
                ((Activity) context).startActivity(intent);
            }else {
                new AdsViewPagerAdapter.ViewDialog().showDialog(((Activity) context), imagesModel.get(position));
            }
        });

        // destroyItem later removes this same view, because the view is also the object returned
        // to the pager.
        container.addView(view, 0);
        return view;
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public class ViewDialog {
        public void showDialog(Activity activity, String imagesModel){
            final Dialog dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Back presses and touches outside the dialog cannot close it; only the close_ad image
            // dismisses it.
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.dialog_for_ads);

            ImageView dialogButton = dialog.findViewById(R.id.close_ad);
            ImageView imageView = dialog.findViewById(R.id.card_image);
            Glide.with(context).load(imagesModel).into(imageView);

            dialogButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            dialog.show();
        }
    }

}
