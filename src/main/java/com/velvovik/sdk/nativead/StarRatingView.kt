package com.velvovik.sdk.nativead

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import com.velvovik.sdk.android.DrawableIds

/** Five stars of a native ad's rating: refresh() shows as many stars as the rating rounds to. */
class StarRatingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    var rating = 0.0

    fun refresh() {
        if (childCount == 0) {
            repeat(5) { addView(ImageView(context).apply { setImageResource(DrawableIds.cas_star) }) }
        }
        val stars = Math.round(rating).toInt()
        for (i in 0 until childCount) getChildAt(i).alpha = if (i < stars) 1f else 0.3f
    }
}
