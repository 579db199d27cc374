// Stand-in for an ad SDK that no registry here serves.
package com.unity3d.ads;

public class UnityAdsShowOptions {
}
