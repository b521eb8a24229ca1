/*
 * Groups the wallpaper, skin, about and onboarding lists that Gson reads from the JSON keys of the
 * same names.
 */
package org.landato.sword.pzuotxmodel

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin adds a no-argument constructor, and keys missing from
 * the JSON keep their empty lists.
 */
data class AssetsData(
    @SerializedName("wallpaper")
    var wallpaper: ArrayList<AssetsWallaperD> = arrayListOf<AssetsWallaperD>(),
    @SerializedName("skin")
    var skin: ArrayList<AssetsSkinD> = arrayListOf<AssetsSkinD>(),
    @SerializedName("about")
    var about: ArrayList<AssetsAbout> = arrayListOf<AssetsAbout>(),
    @SerializedName("onboarding")
    var onboarding: ArrayList<String> = arrayListOf()
): Serializable
