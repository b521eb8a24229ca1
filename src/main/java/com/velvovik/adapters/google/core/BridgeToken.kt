/*
 * Parcelable handle passing a bridge id through ad request extras; only the id is parceled, so a
 * rebuilt token has a null bridge and is resolved by id instead.
 */
package com.velvovik.adapters.google.core

import android.os.Parcel
import android.os.Parcelable

class BridgeToken(val bridgeId: Int, val bridge: MediationBridge?) :
    Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(bridgeId)
    }

    companion object CREATOR : Parcelable.Creator<BridgeToken> {
        override fun createFromParcel(source: Parcel) = BridgeToken(source.readInt(), null)

        override fun newArray(size: Int): Array<BridgeToken?> = Array(size) { null }
    }
}
