// Stand-in for Google's AdMob adapter class (com.google.ads.mediation.admob.AdMobAdapter): only its
// class keys the AdMob extras bundle of a request.
package com.google.ads.mediation.admob

class AdMobAdapter
