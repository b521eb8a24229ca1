// Stand-in for a text layout helper of the text appearance library (readable name; Material
// Components is served only as AAR): set a typeface (true when it changed), re-lay out the text.
// Declaration only.
package texthelper

import android.graphics.Typeface

interface TextLayoutHelper {
    fun setTypeface(typeface: Typeface?): Boolean
    fun recalculate(force: Boolean)
}
