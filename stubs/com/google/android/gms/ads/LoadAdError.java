/* Stand-in for Google Mobile Ads, which the registry does not serve: ads never fill here. */
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message) {
        super(code, message);
    }

    /** Every load of this stand-in ends here: the failure is reported on the main looper. */
    public static void reportNoFill(Consumer<LoadAdError> callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.accept(new LoadAdError(3, "No fill.")));
    }
}
