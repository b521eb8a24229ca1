// Stand-in for AppLovin MAX's banner configuration (com.applovin.mediation.MaxAdViewConfiguration).
package com.applovin.mediation

/**
 * Keeps the builder's values as given, with -1 for an unset width or height.
 */
class MaxAdViewConfiguration private constructor(
    val adaptiveType: AdaptiveType,
    val adaptiveWidth: Int,
    val inlineMaximumHeight: Int
) {
    enum class AdaptiveType { NONE, ANCHORED, INLINE }

    class Builder internal constructor() {
        private var adaptiveType = AdaptiveType.NONE
        private var adaptiveWidth = -1
        private var inlineMaximumHeight = -1

        fun setAdaptiveType(type: AdaptiveType) = apply { adaptiveType = type }
        fun setAdaptiveWidth(width: Int) = apply { adaptiveWidth = width }
        fun setInlineMaximumHeight(height: Int) = apply { inlineMaximumHeight = height }
        fun build() = MaxAdViewConfiguration(adaptiveType, adaptiveWidth, inlineMaximumHeight)
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}
