/*
 * Maps an ad profile's provider string to the loader object that fetches ads from that provider,
 * and maps a format string to an interstitial adapter. createLoader compares the provider,
 * ignoring case, against a fixed set of names, and some branches also check the device API level.
 * A null result means no loader: an unknown or null provider, a null profile and a skipped older
 * device all end that way, and callers must check for it.
 */
package app.image;

import android.content.Context;

import com.calldorado.android.ad.adaptor.DFPLoader;
import com.calldorado.android.ad.adaptor.FacebookNativeLoader;
import com.calldorado.android.ad.adaptor.FlurryLoader;
import com.calldorado.android.ad.adaptor.MopubLoader;
import com.calldorado.android.ad.adaptor.SmaatoLoader;

public class AdLoaderFactory {
    private static final String TAG = AdLoaderFactory.class.getSimpleName();

    /**
     * The profile may be null; then provider stays null, no branch matches because
     * equalsIgnoreCase is called on the literal, and null is returned.
     */
    public static AdView2 createLoader(Context context, AdProfileModel adProfileModel) {
        AdView2 adLoader = null;

        String provider = null;
        if (adProfileModel != null) {
            AppLog.logDebug(TAG, "adProfileModel = " + adProfileModel.toString());
            provider = adProfileModel.getProvider();
        }
        if ("dfp".equalsIgnoreCase(provider)) {
            adLoader = new DFPLoader(context, adProfileModel);
        } else if ("facebook".equalsIgnoreCase(provider)) {
            // Branches with this check need API 16 or newer; on API 15 and below the error is
            // logged and null is returned.
            if (android.os.Build.VERSION.SDK_INT >= 16) {
                adLoader = new FacebookNativeLoader(context, adProfileModel);
            } else {
                AppLog.logError(TAG, "Skipped trying to load banner from Facebook as we know it will fail to load on older device. Trying to load other ad.");
            }
        } else if ("mopub".equalsIgnoreCase(provider)) {
            if (android.os.Build.VERSION.SDK_INT >= 16) {
                adLoader = new MopubLoader(context, adProfileModel);
            } else {
                AppLog.logError(TAG, "Skipped trying to load banner from Mopub as we know it will fail to load on older device. Trying to load other ad.");
            }
        } else if ("smaato".equalsIgnoreCase(provider)) {
            adLoader = new SmaatoLoader(context, adProfileModel);
        } else if ("flurry".equalsIgnoreCase(provider)) {
            // This check is stricter than the others: it needs API 17 or newer, so an API 16
            // device gets null here.
            if (android.os.Build.VERSION.SDK_INT > 16) {
                adLoader = new FlurryLoader(context, adProfileModel);
            } else {
                AppLog.logError(TAG, "Flurry doesn't work on API's below 17 due to the WebView getDefaultAgent issue that was added in API level 17");
            }
        }

        return adLoader;
    }

    /**
     * Returns an adapter only when adFormat matches the one supported format ignoring case,
     * otherwise null; adFormat itself must not be null because equalsIgnoreCase is called on it.
     */
    public static DfpInterstitialAdapter createDfpAdapter(String adFormat, AdContainer adContainer) {
        if (adFormat.equalsIgnoreCase("dfp")) {
            return new DfpInterstitialAdapter(adContainer);
        }
        return null;
    }

}
