// Stand-in for the Google Mobile Ads SDK: the members this app calls.
package com.google.android.gms.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class AdRequest {
    /**
     * The stand-ins' one rule, for ads and consent alike: a device without an active network gets
     * failures, else success.
     */
    public static boolean isOnline(Context context) {
        // The SDK's AdRequest has no such method.
        NetworkInfo network = context.getApplicationContext().getSystemService(ConnectivityManager.class)
                .getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
