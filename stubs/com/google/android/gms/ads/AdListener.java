/* Stand-in for Google Mobile Ads, which the registry does not serve: ads never fill here. */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError adError) {
    }
}
