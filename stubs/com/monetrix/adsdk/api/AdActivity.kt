// Stand-in for the Monetrix SDK's ad activity (com.monetrix.adsdk.api.AdActivity).
package com.monetrix.adsdk.api

class AdActivity : android.app.Activity()
