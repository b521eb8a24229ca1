/*
 * Turns a native ad JSON object, either wrapped under "native" or given bare, into click, tracker,
 * text, image, data and VAST fields. The constructor first reads the top-level privacy, assets
 * URL, link and tracker arrays. It then walks the assets array backwards, so the earliest asset
 * fills each slot because it is written last. mergeFrom can later fill still-empty fields from
 * another response and combine the tracker lists.
 */
package com.velvovik.adapters.exchange.nativead

import com.velvovik.adapters.exchange.api.rendering.AdRenderer
import org.json.JSONObject

internal class NativeAdResponse(jsonObject: JSONObject) {

    var clickUrl: String? = null
    var fallbackUrl: String? = null
    /**
     * Holds one slot per data asset type: a type in 0..12 is used directly as the index, so type 2
     * with value "Buy" lands in dataValues[2].
     */
    val dataValues = arrayOfNulls<String>(13)
    var impressionTrackers = arrayListOf<String>()
    var clickTrackers = arrayListOf<String>()
    var privacy: String? = null
    var assetsUrl: String? = null
    var title: String? = null
    var mainImage: NativeImage? = null
    var iconImage: NativeImage? = null
    var vastTag: String? = null
    var renderer: AdRenderer? = null

    init {
        val json = jsonObject.optJSONObject("native") ?: jsonObject
        privacy = json.opt("privacy")?.toString()
        this.assetsUrl = json.opt("assetsurl")?.toString()

        parseLink(json)

        val imptrackers = json.optJSONArray("imptrackers")
        if (imptrackers != null) {
            for (i in 0 until imptrackers.length()) {
                // Null entries and blank strings are skipped, so only usable URLs reach the list.
                val url = if (imptrackers.isNull(i)) null
                else imptrackers.getString(i).takeIf { it.isNotBlank() }
                if (url != null) impressionTrackers.add(url)
            }
        }

        val eventtrackers = json.optJSONArray("eventtrackers")
        if (eventtrackers != null) {
            for (i in 0 until eventtrackers.length()) {
                val event = eventtrackers.optJSONObject(i) ?: continue
                val url = event.opt("url")?.toString()
                // Each event tracker object's url is added as an impression tracker, whatever its
                // other fields are; entries that are not objects are skipped.
                if (url != null) impressionTrackers.add(url)
            }
        }

        val assets = json.optJSONArray("assets")
        if (assets != null) {
            // Because the loop runs backwards, the first asset in the array is applied last and
            // overwrites what later assets set for title, images, data and VAST tag.
            for (i in assets.length() - 1 downTo 0) {
                val asset = assets.getJSONObject(i)
                // Asset links are read only while no click URL is known. A link without a url
                // leaves clickUrl null, so the next asset's link is still tried, and each such
                // link's click trackers are appended.
                if (clickUrl == null) {
                    this.parseLink(asset)
                }
                val title = asset.optJSONObject("title")
                if (title != null) {
                    val text = title.opt("text")?.toString()
                    if (text?.isNotBlank() == true) {
                        this.title = text
                    }
                }
                val img = asset.optJSONObject("img")
                if (img != null) {
                    val image = NativeImage(img)
                    if (image.url.isNotBlank()) {
                        // Type 1 goes to the icon and any other type goes to the main image.
                        if (image.type == 1) {
                            iconImage = image
                        } else {
                            mainImage = image
                        }
                    }
                }
                val data = asset.optJSONObject("data")
                if (data != null) {
                    // The -1 default makes a missing type fail the 0..12 range check, so the asset
                    // is ignored.
                    val type = data.optInt("type", -1)
                    val value = data.opt("value")?.toString()
                    if (type in 0..12 && value?.isNotBlank() == true) {
                        dataValues[type] = value
                    }
                }
                val video = asset.optJSONObject("video")
                if(video != null) {
                    val vastTag = video.optString("vasttag")
                    if (vastTag?.isNotBlank() == true) {
                        this.vastTag = vastTag
                    }
                }
            }
        }
    }

    /**
     * Copies from other only into fields that are still null, or into data slots that are null or
     * blank; fallbackUrl, vastTag and renderer are left as they are.
     */
    fun mergeFrom(other: NativeAdResponse) {
        if (clickUrl == null) this.clickUrl = other.clickUrl
        if (privacy == null) this.privacy = other.privacy
        if (title == null) this.title = other.title
        if (mainImage == null) this.mainImage = other.mainImage
        if (iconImage == null) this.iconImage = other.iconImage
        if (assetsUrl == null) this.assetsUrl = other.assetsUrl
        for (i in dataValues.indices) {
            if (dataValues[i].isNullOrBlank()) {
                dataValues[i] = other.dataValues[i]
            }
        }
        // Puts other's trackers first and drops repeats, keeping the first occurrence: other [a,
        // b] and this [b, c] give [a, b, c].
        this.impressionTrackers = ArrayList((other.impressionTrackers + impressionTrackers).distinct())
        this.clickTrackers = ArrayList((other.clickTrackers + clickTrackers).distinct())
    }

    /**
     * When a link object is present, clickUrl and fallbackUrl are overwritten, even with null, and
     * its non-blank click trackers are appended.
     */
    fun parseLink(jsonObject: JSONObject) {
        val link = jsonObject.optJSONObject("link")
        if (link != null) {
            this.clickUrl = link.opt("url")?.toString()
            this.fallbackUrl = link.opt("fallback")?.toString()
            val clicktrackers = link.optJSONArray("clicktrackers")
            if (clicktrackers != null) {
                for (i in 0 until clicktrackers.length()) {
                    val url = if (clicktrackers.isNull(i)) null
                    else clicktrackers.getString(i).takeIf { it.isNotBlank() }
                    if (url != null) clickTrackers.add(url)
                }
            }
        }
    }
}
