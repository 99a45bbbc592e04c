// Stand-in for the Unity Ads SDK, which can't be had here: it serves no ad.
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;

public class UnityAds {
    public enum UnityAdsInitializationError {
    }

    public enum UnityAdsLoadError {
        NO_FILL
    }

    public enum UnityAdsShowError {
        NOT_READY
    }

    public enum UnityAdsShowCompletionState {
    }

    public static void initialize(Context context, String gameId) {
    }

    /** Answers at once that initialization completed. */
    public static void initialize(Context context, String gameId, boolean testMode, IUnityAdsInitializationListener listener) {
        if (listener != null) listener.onInitializationComplete();
    }

    /** No ad is served: the listener hears that the load failed. */
    public static void load(String placementId, IUnityAdsLoadListener listener) {
        if (listener != null) listener.onUnityAdsFailedToLoad(placementId, UnityAdsLoadError.NO_FILL, "No ad is served");
    }

    public static void show(Activity activity, String placementId) {
        show(activity, placementId, null, null);
    }

    public static void show(Activity activity, String placementId, IUnityAdsShowListener listener) {
        show(activity, placementId, null, listener);
    }

    /** No ad is served: the listener hears that the show failed. */
    public static void show(Activity activity, String placementId, UnityAdsShowOptions options, IUnityAdsShowListener listener) {
        if (listener != null) listener.onUnityAdsShowFailure(placementId, UnityAdsShowError.NOT_READY, "No ad is served");
    }
}
