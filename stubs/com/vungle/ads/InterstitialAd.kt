// Stand-in for Vungle's InterstitialAd (Vungle has no adapter here; only a merged lambda class casts to
// it): a declaration.
package com.vungle.ads

open class InterstitialAd
