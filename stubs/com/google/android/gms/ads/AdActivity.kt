// Stand-in for Google Mobile Ads' full-screen ad activity (com.google.android.gms.ads.AdActivity):
// only its class is named by the adapter.
package com.google.android.gms.ads

import android.app.Activity

class AdActivity : Activity()
