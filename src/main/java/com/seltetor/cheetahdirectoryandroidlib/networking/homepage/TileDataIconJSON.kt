package com.seltetor.cheetahdirectoryandroidlib.networking.homepage

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A tile's icon: a Font Awesome name, a name, an image URL, and the colour shown on hover.
 */
@JsonClass(generateAdapter = true)
data class TileDataIconJSON(
    @Json(name = "fa_name")
    val iconFAName: String?,
    val name: String?,
    val url: String?,
    @Json(name = "color_on_hover")
    val colorOnHover: String?
)
