/*
 * Runs once at process start and fills companion fields that other classes read: a Retrofit
 * ApiService, the bundled asset catalogue and the purchases SDK setup. Asset parsing failures
 * leave the default catalogue in place.
 */
package org.landato.sword

import android.app.Application
import android.net.Uri
import main.ApiService
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesConfiguration
import java.nio.charset.StandardCharsets
import com.google.gson.Gson
import org.landato.sword.pzuotxmodel.AssetsData
import retrofit2.Retrofit

class SwordApplication : Application() {
    companion object {
        @JvmField var isBlocked = false
        lateinit var apiService: ApiService
        var assetsData = AssetsData()
        var priceLabel = "$4.99"
    }

    override fun onCreate() {
        super.onCreate()
        val pm = Uri.parse(getString(R.string.pzuotxb))
        val port = pm.port
        var baseUri = pm.scheme + "://" + pm.host
        if (port > -1) baseUri += ":$port"
        apiService = Retrofit.Builder()
            .baseUrl(
                baseUri
            )
            .build()
            .create(ApiService::class.java)
        try {
            // If the asset is missing or unparsable, assetsData keeps its empty default instance.
            assetsData = assets.open("data_assets.json").bufferedReader().use {
                Gson().fromJson(
                    it.readText().toByteArray(StandardCharsets.UTF_8).decodeToString(),
                    AssetsData::class.java
                )
            }
        } catch (e: Exception) {
        }
        Purchases.configure(
            PurchasesConfiguration.Builder(
                this,
                getString(R.string.pzuotxrevenuecat)
            ).build()
        )
        // sharedInstance is usable only after the configure call above.
        Purchases.sharedInstance.collectDeviceIdentifiers()
    }
}
