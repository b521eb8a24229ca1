// Stand-in for the YSO Network SDK's ad activity (com.ysocorp.ysonetwork.webview.YNWebViewActivity).
package com.ysocorp.ysonetwork.webview

import android.app.Activity

class YNWebViewActivity : Activity()
