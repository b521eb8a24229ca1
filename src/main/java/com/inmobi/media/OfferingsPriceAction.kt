package com.inmobi.media

import androidx.compose.runtime.MutableState
import com.revenuecat.purchases.Offerings
import org.landato.sword.SwordApplication

/**
 * App lambdas that the shrinker merged under one name; kind selects the body.
 * Kind 2: the subscription page's offerings answer: the weekly price becomes the price label, and
 * the held state turns on so the page draws it.
 */
class OfferingsPriceAction(private val state: MutableState<Boolean>, private val kind: Int) : (Offerings) -> Unit {
    override fun invoke(offerings: Offerings) {
        if (kind != 2) throw IllegalArgumentException("kind $kind")
        offerings.current?.weekly?.let { SwordApplication.priceLabel = it.product.price.formatted }
        state.value = true
    }
}
