/*
 * Has the same shape as the skin entry: a wallpaper path and its preview path, each an empty
 * string when its key is missing.
 */
package org.landato.sword.pzuotxmodel

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AssetsWallaperD(
    @SerializedName("path")
    var path: String = "",
    @SerializedName("path_prev")
    var pathPrev: String = ""
): Serializable
