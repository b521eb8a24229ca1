// Stand-in for Google Mobile Ads' ad format enum (com.google.android.gms.ads.AdFormat).
package com.google.android.gms.ads

enum class AdFormat { BANNER, INTERSTITIAL, REWARDED, APP_OPEN_AD, NATIVE }
