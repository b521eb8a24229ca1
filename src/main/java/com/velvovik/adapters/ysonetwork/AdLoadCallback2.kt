package com.velvovik.adapters.ysonetwork

import com.ysocorp.ysonetwork.enums.YNEnumActionError
import errors.AdError2

/**
 * Maps a YSO load result to the SDK error: no fill gives code 3; any other failure gives code 0
 * with the result's name.
 */
object AdLoadCallback2 {

    @JvmStatic
    fun toAdError(error: YNEnumActionError): AdError2 = when (error) {
        YNEnumActionError.NoFill -> AdError2(3, null)
        else -> AdError2(0, error.name)
    }
}
