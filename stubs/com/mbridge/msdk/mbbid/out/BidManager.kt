// Stand-in for the Mintegral bidding API (com.mbridge.msdk.mbbid.out): bid() answers a response
// with a token and price, or failed (see MBridgeSDK.loadError); notices are recorded on the response.
package com.mbridge.msdk.mbbid.out

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.mbridge.msdk.mbbid.common.BidResponsedEx
import com.mbridge.msdk.out.MBridgeSDK

class CommonBidRequestParams(val placementId: String, val unitId: String, val floorPrice: Double)

interface BidListennning {
    fun onSuccessed(response: BidResponsed?)
    fun onFailed(message: String?)
}

class BidLossCode private constructor(val code: Int) {
    companion object {
        @JvmStatic fun bidPriceNotHighest() = BidLossCode(102)
        @JvmStatic fun bidWinButNotShow() = BidLossCode(103)
    }
}

open class BidResponsed(val bidToken: String, val price: String) {
    var notice: String? = null; private set
    fun sendWinNotice(context: Context) { notice = "win" }
    fun sendLossNotice(context: Context, code: BidLossCode) { notice = "loss:" + code.code }
}

class BidManager(private val params: CommonBidRequestParams) {
    private var listener: BidListennning? = null

    fun setBidListener(listener: BidListennning) { this.listener = listener }

    fun bid() {
        val error = MBridgeSDK.loadError(params.unitId, null)
        // The price here comes from the stub itself, not from an auction: it is the floor or 0.5,
        // whichever is higher (floor 0.2 gives "0.5"), while the real SDK requests its bid over
        // the network.
        val price = maxOf(params.floorPrice, 0.5)
        Handler(Looper.getMainLooper()).post {
            if (error == null) listener?.onSuccessed(BidResponsedEx("mbtoken-" + params.unitId, price.toString(), "mb-" + params.unitId))
            else listener?.onFailed(error)
        }
    }

    companion object {
        @JvmStatic
        fun getBuyerUid(context: Context): String? =
            if (MBridgeSDK.isInitialized()) "mbuid:" + context.packageName else null
    }
}
