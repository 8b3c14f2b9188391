/*
 * Loads and shows an interstitial ad through the Google Mobile Ads Publisher API, for the profile
 * the owning AdContainer is currently on. initialize builds the request from the last location,
 * the merged "allInOne" targeting (gender, birthday and interests as keywords), the family flag,
 * and network extras taken from the TargetingManager's key/value list, then starts the load. A
 * loaded ad is shown at once; a failed load is logged, and control returns to AdContainer.advance.
 */
package app.image;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;
import com.google.android.gms.ads.mediation.admob.AdMobExtras;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Calendar;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

public final class DfpInterstitialAdapter extends AdComponent {

	private PublisherInterstitialAd interstitialAd;
	String adTag = "DFP Interstitial";

	/**
	 * The owner must be set here, because initialize reads the current profile and the targeting
	 * manager through it.
	 */
	public DfpInterstitialAdapter(AdContainer adContainer) {
		this.owner = adContainer;
	}

	@Override
	public void initialize(Context context) {
		this.context = context;

		interstitialAd = new PublisherInterstitialAd(context);
		// The ad unit comes from the container's current profile, so this must run while the
		// container still points at that profile, as it does when loadProvider calls initialize.
		interstitialAd.setAdUnitId(owner.getCurrentProfile().getAdUnitId());

		interstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				showIfLoaded();
			}

			@Override
			public void onAdFailedToLoad(int errorcode) {

				String error;

				// Codes 0 to 3 are the library's standard load error codes; any other value is
				// logged as unknown.
				switch (errorcode) {
				case 0:
					error = "Internal error";
					break;
				case 1:
					error = "Invalid request";
					break;
				case 2:
					error = "Network Error";
					break;
				case 3:
					error = "No fill";
					break;
				default:
					error = "Unknown error";
					break;
				}

				AppLog.logDebug(adTag, "An error occoured " + errorcode + " = " + error);
				// Hands control back to the waterfall so the next profile is tried.
				owner.advance();

			}

		});

		AdMobExtras extras = new AdMobExtras(buildExtras());

		PublisherAdRequest.Builder builder = new PublisherAdRequest.Builder();

        Location location = DateParser.getLastLocation(context);
        if(location != null){
            builder.setLocation(location);
        }

		// A missing merged profile gives null here, and no gender is sent.
		UserProfile targeting = ConfigManager.getInstance(context).getTargetingManager().loadTargeting("allInOne");
		String gen = targeting != null ? targeting.gender : null;

        if (!TextUtils.isEmpty(gen)) {
            // Only the exact texts "male" and "female" map to a gender. Any other non-empty value
            // sends GENDER_UNKNOWN, and an empty value sends nothing.
            int gender = PublisherAdRequest.GENDER_UNKNOWN;
            if (gen.equals("male"))
                gender = PublisherAdRequest.GENDER_MALE;
            else if (gen.equals("female"))
                gender = PublisherAdRequest.GENDER_FEMALE;

            builder.setGender(gender);
        }

            targeting = ConfigManager.getInstance(context).getTargetingManager().loadTargeting("allInOne");
            final String birthday = targeting != null ? targeting.birthDate : null;

            Calendar birthdayCalendar = DateParser.parseBirthday(birthday);
            if (birthdayCalendar != null) {
                builder.setBirthday(birthdayCalendar.getTime());
            }

        builder.setIsDesignedForFamilies(DateParser.isDesignedForFamilies(context));

    targeting = ConfigManager.getInstance(context).getTargetingManager().loadTargeting("allInOne");
    final String interest = targeting != null ? targeting.interests : null;

    if (!TextUtils.isEmpty(interest)) {
        // Values are split on commas without trimming, so "sports, music" adds "sports" and "
        // music".
        for (String interestNew : interest.split(",")) {
            builder.addKeyword(interestNew);
        }
    }

		builder.addNetworkExtras(extras);

		PublisherAdRequest adreq = builder.build();
		interstitialAd.loadAd(adreq);

	}

	/**
	 * Returns whether the ad was shown. It is also called from onAdLoaded, where the ad is
	 * expected to be ready.
	 */
	public boolean showIfLoaded() {
		if (interstitialAd.isLoaded()) {
			interstitialAd.show();
			return true;
		} else {
			return false;
		}

	}

	/**
	 * Besides building the bundle, this sets the inherited zone field from the config. Each value
	 * is URL-encoded as UTF-8 before it goes into the bundle.
	 */
	private Bundle buildExtras() {
		this.zone = ConfigManager.getInstance(owner.getContext().getApplicationContext()).getAdZone();

		Bundle params = new Bundle();
		Hashtable<String, String> hash = buildKeywordMap();

		for (String key : hash.keySet()) {
			try {
				String value = URLEncoder.encode(hash.get(key), "UTF-8");
				params.putString(key, value);
				AppLog.logDebug(adTag, key + "=" + value);
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();

			}

		}

		return params;
	}

	private Hashtable<String, String> buildKeywordMap() {
		Hashtable<String, String> hash = new Hashtable<String, String>();

		// The list holds keys and values in turn
		List<String> pair = owner.getFinishHandler().buildRequestParams();
		if (pair != null) {
			Iterator<String> it = pair.iterator();
			while (it.hasNext()) {
				try {
					// Hashtable rejects null keys and values, and an odd-length list runs out on
					// the second next. Both throw, so the pair is dropped. Example: ["a","1","b"]
					// yields {a=1}.
					hash.put(it.next(), it.next());
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		}

		return hash;
	}
}
