// Stand-in for an ad SDK that no registry here serves.
package com.startapp.sdk.adsbase;

import android.content.Context;
import android.util.Log;

public class StartAppAd {
	public static void disableSplash() {
		Log.i("StartApp", "disableSplash");
	}

	public static void showAd(Context context) {
		// Only logs; StartApp would show an ad here.
		Log.i("StartApp", "showAd");
	}

	public static void onBackPressed(Context context) {
		Log.i("StartApp", "onBackPressed");
	}
}
