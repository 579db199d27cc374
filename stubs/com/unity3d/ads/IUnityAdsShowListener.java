// Stand-in for an ad SDK that no registry here serves.
package com.unity3d.ads;

public interface IUnityAdsShowListener {
	void onUnityAdsShowStart(String placementId);

	void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message);

	void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state);

	void onUnityAdsShowClick(String placementId);
}
