// Stand-in for an ad SDK that no registry here serves.
package com.startapp.sdk.adsbase;

import android.content.Context;
import android.util.Log;

public class StartAppSDK {
	public static void init(Context context, String appId, boolean returnAds) {
		// Only logs the id; StartApp would initialize here.
		Log.i("StartApp", "init " + appId);
	}

	public static void setUserConsent(Context context, String consentType, long timestamp, boolean enabled) {
		Log.i("StartApp", "setUserConsent " + consentType);
	}
}
