// Stand-in for Google Mobile Ads' bidding signal callbacks (com.google.android.gms.ads.mediation.rtb):
// type only.
package com.google.android.gms.ads.mediation.rtb

interface SignalCallbacks
