// Stand-in for DivKit's HeightCalculatorFactory (Yandex, served only as AAR): its tab-height measure
// type, as a merged lambda class implements it (declaration).
package com.yandex.div.internal.widget.tabs

class HeightCalculatorFactory {
    interface MeasureTabHeightFn
}
