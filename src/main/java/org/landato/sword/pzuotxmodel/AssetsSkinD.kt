/*
 * Pairs a skin's asset path with its preview path, read from the JSON keys path and path_prev.
 */
package org.landato.sword.pzuotxmodel

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AssetsSkinD(
    @SerializedName("path")
    var path: String = "",
    @SerializedName("path_prev")
    var pathPrev: String = ""
): Serializable
