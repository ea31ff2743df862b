// Stand-in for the Google Mobile Ads SDK: the members this app calls.
// It measures to its AdSize, answers a load later on the main looper and, once loaded, shows one
// solid box.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class AdView extends View {
    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener = new AdListener() {};
    private boolean destroyed = false;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (destroyed) {
                return;
            }
            if (!AdRequest.isOnline(getContext())) {
                // Code 2 is the SDK's network-error code, but here it comes only from having no
                // active network, never from a failed request.
                adListener.onAdFailedToLoad(new LoadAdError(2, "Network error: " + adUnitId));
                return;
            }
            // A loaded banner here is only an amber background, whereas the SDK's AdView draws the
            // fetched ad.
            setBackgroundColor(Color.rgb(255, 193, 7));
            adListener.onAdLoaded();
        });
    }

    public void destroy() {
        destroyed = true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(Math.round(adSize.widthDp * density), Math.round(adSize.heightDp * density));
    }
}
