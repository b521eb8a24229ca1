// Stand-in for RevenueCat's listener conversions (com.revenuecat.purchases): see Purchases.kt.
package com.revenuecat.purchases

fun Purchases.getCustomerInfoWith(onError: (PurchasesError) -> Unit = {}, onSuccess: (CustomerInfo) -> Unit) = onSuccess(customerInfo())
