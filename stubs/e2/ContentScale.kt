// Stand-in for Compose's ContentScale companion (e2.j_2.a_2, shrunk).
package e2

import androidx.compose.ui.layout.ContentScale

class j_2 {
    object a_2 {
        @JvmField val e = ContentScale.Crop
    }
}
