/*
 * Wraps one Facebook Audience Network native banner ad for a given container. The constructor
 * starts loading at once, and of the listener's callbacks only onAdLoaded acts, by calling show.
 * show inflates the banner layout inside a NativeAdLayout and puts it in the container in place of
 * whatever was there. It then fills in the advertiser name, social context, sponsored label and
 * call to action, and registers the views for clicks. Errors are ignored, so a failed load leaves
 * the container as it was.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.sybelix.voicetyping.R;

import java.util.Arrays;

/** Loads a native banner ad and, once it has loaded, shows it in the given container. */
public class NativeAdBanner {
    private final Activity activity;
    private final LinearLayout container;
    private final NativeBannerAd nativeBannerAd;

    public NativeAdBanner(Activity activity, LinearLayout container) {
        this.activity = activity;
        this.container = container;
        // The placement id is read from string resources.
        nativeBannerAd = new NativeBannerAd(activity, activity.getString(R.string.fb_native_banner_ads_id));
        nativeBannerAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
                show();
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });
        // Loading starts here; show runs only after the listener reports the ad loaded, because
        // the fields it reads come from the load.
        nativeBannerAd.loadAd();
    }

    private void show() {
        NativeAdLayout adLayout = new NativeAdLayout(activity, null);
        LinearLayout adView = (LinearLayout) LayoutInflater.from(activity)
                .inflate(R.layout.activity_native_banner_ad_layout, adLayout, false);
        adLayout.addView(adView);
        // Removes the container's earlier content, so the ad layout is its only child.
        container.removeAllViews();
        container.addView(adLayout);
        RelativeLayout optionsView = adView.findViewById(R.id.ad_options_view);
        // Index 0 puts the options view first among the relative layout's children.
        optionsView.addView(new AdOptionsView(activity, nativeBannerAd, adLayout), 0);
        TextView title = adView.findViewById(R.id.native_ad_title);
        Button callToAction = adView.findViewById(R.id.native_ad_call_to_action);
        title.setText(nativeBannerAd.getAdvertiserName());
        ((TextView) adView.findViewById(R.id.native_ad_social_context)).setText(nativeBannerAd.getAdSocialContext());
        ((TextView) adView.findViewById(R.id.native_ad_sponsored_label)).setText(nativeBannerAd.getSponsoredTranslation());
        callToAction.setText(nativeBannerAd.getAdCallToAction());
        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift when
        // there is no call to action.
        callToAction.setVisibility(nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        AdIconView iconView = adView.findViewById(R.id.native_icon_view);
        // Only the title and the button are registered as clickable; the icon view is passed
        // separately so the ad can fill it.
        nativeBannerAd.registerViewForInteraction(adView, iconView, Arrays.<View>asList(title, callToAction));
    }
}
