// Stand-in for DivKit Div2ImageStubProvider (Yandex, served only as AAR).
package com.yandex.div.core

interface Div2ImageStubProvider {
    fun getImageStubDrawable(p0: Int): android.graphics.drawable.Drawable
}
