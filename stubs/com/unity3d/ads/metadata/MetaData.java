// Stand-in for the Unity Ads SDK, which can't be had here: it serves no ad, so the metadata goes nowhere.
package com.unity3d.ads.metadata;

import android.content.Context;

public class MetaData {
    public MetaData(Context context) {
    }

    public void set(String key, Object value) {
    }

    public void commit() {
    }
}
