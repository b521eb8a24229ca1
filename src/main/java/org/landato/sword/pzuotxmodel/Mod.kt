package org.landato.sword.pzuotxmodel

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One add-on of a collection: its screenshots, texts and the URL of its file.
 */
data class Mod(
    @SerializedName("name")
    var name: String = "",
    @SerializedName("imgs")
    var imgs: ArrayList<String> = arrayListOf<String>(),
    @SerializedName("description")
    var description: String = "",
    @SerializedName("short_description")
    var shortDescription: String = "",
    @SerializedName("file")
    var file: String = ""
): Serializable
