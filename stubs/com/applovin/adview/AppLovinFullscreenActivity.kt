// Stand-in for AppLovin's full-screen ad activity (com.applovin.adview.AppLovinFullscreenActivity):
// only its class is named by the adapter.
package com.applovin.adview

import android.app.Activity

class AppLovinFullscreenActivity : Activity()
