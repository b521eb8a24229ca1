// Stand-in for the Maticoo SDK's full-screen activity (com.maticoo.sdk.core.imp.interstitial).
package com.maticoo.sdk.core.imp.interstitial

class InterstitialAdActivity : android.app.Activity()
