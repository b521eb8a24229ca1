// Stand-in for the RevenueCat billing SDK (com.revenuecat.purchases): not the real service.
// It answers unpaid: no active subscription, and a purchase fails. Only a test's own call may set it paid.
// Offerings hold one weekly package priced from [Purchases.weeklyPrice]; every callback is called.
package com.revenuecat.purchases

import android.app.Activity
import android.content.Context

class PurchasesConfiguration(val context: Context, val apiKey: String) {
    class Builder(private val context: Context, private val apiKey: String) {
        fun build() = PurchasesConfiguration(context, apiKey)
    }
}

class PurchasesError(val message: String) {
    override fun toString() = "PurchasesError($message)"
}

class CustomerInfo(val activeSubscriptions: Set<String>)

class Price(val formatted: String)
class StoreProduct(val id: String, val price: Price)
class Package(val identifier: String, val product: StoreProduct)
class Offering(val identifier: String, val availablePackages: List<Package>) {
    val weekly: Package? get() = availablePackages.firstOrNull { it.identifier == "\$rc_weekly" }
}
class Offerings(val current: Offering?)
class StoreTransaction(val productIds: List<String>)

class PurchaseParams(val activity: Activity, val packageToPurchase: Package) {
    class Builder(private val activity: Activity, private val packageToPurchase: Package) {
        fun build() = PurchaseParams(activity, packageToPurchase)
    }
}

interface ReceiveCustomerInfoCallback {
    fun onReceived(customerInfo: CustomerInfo)
    fun onError(error: PurchasesError)
}

class Purchases private constructor(val configuration: PurchasesConfiguration) {
    var deviceIdentifiersCollected = false
        private set
    /** Active subscription ids: empty (unpaid) unless a test sets them. */
    var activeSubscriptions: Set<String> = emptySet()
    /** The price the weekly package shows. */
    var weeklyPrice = "$4.99"
    /** Every purchase asked for, in order. */
    val purchaseRequests = ArrayList<PurchaseParams>()

    fun collectDeviceIdentifiers() {
        deviceIdentifiersCollected = true
    }

    internal fun customerInfo() = CustomerInfo(activeSubscriptions)

    fun offerings() = Offerings(Offering("default", listOf(Package("\$rc_weekly", StoreProduct("weekly", Price(weeklyPrice))))))

    /** Restoring finds nothing more than the current subscriptions. */
    fun restorePurchases(callback: ReceiveCustomerInfoCallback) = callback.onReceived(customerInfo())

    /** The purchase does not go through: the store answers with an error. */
    fun purchase(params: PurchaseParams, onError: (PurchasesError, Boolean) -> Unit, onSuccess: (StoreTransaction?, CustomerInfo) -> Unit) {
        purchaseRequests += params
        onError(PurchasesError("Purchases are not available"), false)
    }

    companion object {
        private var instance: Purchases? = null

        /** Throws until [configure] has run, as the real SDK does. */
        @JvmStatic
        val sharedInstance: Purchases
            get() = instance ?: throw IllegalStateException("Purchases is not configured")

        @JvmStatic
        fun configure(configuration: PurchasesConfiguration): Purchases =
            Purchases(configuration).also { instance = it }
    }
}
