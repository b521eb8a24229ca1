/*
 * Top-level configuration that joins Ads settings, the list of named mod collections and
 * ForceUpdate settings.
 */
package org.landato.sword.pzuotxmodel

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Java serialization of this object succeeds only if Ads, ForceUpdate and Mod are serializable
 * too.
 */
data class ConfigData(
    @SerializedName("ads")
    var ads: Ads = Ads(),
    @SerializedName("collections")
    var collections: ArrayList<Collections> = arrayListOf<Collections>(),
    @SerializedName("force_update")
    var forceUpdate: ForceUpdate = ForceUpdate()
): Serializable
