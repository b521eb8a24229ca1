package com.inmobi.media

import androidx.compose.foundation.lazy.LazyListScope
import app.onboarding.GuideItem
import org.landato.sword.MainActivity

/**
 * App lambdas that the shrinker merged under one name; kind selects the body.
 * Kind 2: the mod guide page's list: the guide texts with Continue.
 */
class GuideListContent(private val activity: MainActivity, private val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(p: Any?) {
        if (kind != 2) throw IllegalArgumentException("kind $kind")
        (p as LazyListScope).item(content = GuideItem(activity))
    }
}
