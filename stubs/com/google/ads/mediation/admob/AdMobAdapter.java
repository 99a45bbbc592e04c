// Stand-in for the Google Mobile Ads SDK's AdMob adapter, which can't be had here: it serves no ad.
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
