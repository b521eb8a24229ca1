// Stand-in for RevenueCat's listener conversions (com.revenuecat.purchases): see Purchases.kt.
package com.revenuecat.purchases

/**
 * Never calls onError, unlike RevenueCat, which can.
 */
fun Purchases.getOfferingsWith(onError: (PurchasesError) -> Unit = {}, onSuccess: (Offerings) -> Unit) = onSuccess(offerings())

fun Purchases.purchaseWith(
    purchaseParams: PurchaseParams,
    onError: (PurchasesError, Boolean) -> Unit = { _, _ -> },
    onSuccess: (StoreTransaction?, CustomerInfo) -> Unit,
) = purchase(purchaseParams, onError, onSuccess)
