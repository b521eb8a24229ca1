// Stands for androidx.core's SoftwareKeyboardControllerCompat view holder (served only as an AAR):
// the view a WindowInsetsControllerCompat works on.
package viewtree

import android.view.View

class ViewWrapper(@JvmField val view: View)
