// Stand-in for androidx.navigationevent's overlay platform input (shrunk i7.q_2): l_2 registered at
// an overlay platform priority.
package i7

import android.window.OnBackInvokedDispatcher

class q_2(platform: OnBackInvokedDispatcher, platformPriority: Int) : l_2(platform, platformPriority)
