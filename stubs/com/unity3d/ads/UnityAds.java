// Stand-in for an ad SDK that no registry here serves.
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

/**
 * Each call logs and reports success at once, while Unity Ads answers asynchronously, can fail,
 * and shows a real ad.
 */
public class UnityAds {
	public enum UnityAdsInitializationError {}

	public enum UnityAdsLoadError {}

	public enum UnityAdsShowError {}

	public enum UnityAdsShowCompletionState { COMPLETED }

	public static void initialize(Context context, String gameId, boolean testMode, IUnityAdsInitializationListener listener) {
		Log.i("UnityAds", "initialize " + gameId);
		listener.onInitializationComplete();
	}

	public static void load(String placementId, IUnityAdsLoadListener listener) {
		Log.i("UnityAds", "load " + placementId);
		listener.onUnityAdsAdLoaded(placementId);
	}

	public static void show(Activity activity, String placementId, UnityAdsShowOptions options, IUnityAdsShowListener listener) {
		Log.i("UnityAds", "show " + placementId);
		listener.onUnityAdsShowStart(placementId);
		listener.onUnityAdsShowComplete(placementId, UnityAdsShowCompletionState.COMPLETED);
	}
}
