package com.seltetor.cheetahdirectoryandroidlib.networking.homepage

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * An alert's icon: a Font Awesome name, an image URL, or both.
 */
@JsonClass(generateAdapter = true)
data class AlertDataIconJSON(
    @Json(name = "fa_name")
    val iconFAName: String?,
    val iconUrl: String?
)
