/*
 * Names one group of Mod entries; mods starts as an empty list, so a collection with no mods key
 * loops over nothing.
 */
package org.landato.sword.pzuotxmodel

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Collections(
    @SerializedName("name")
    var name: String = "",
    @SerializedName("mods")
    var mods: ArrayList<Mod> = arrayListOf<Mod>()
): Serializable
