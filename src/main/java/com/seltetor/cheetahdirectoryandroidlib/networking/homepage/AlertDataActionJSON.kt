package com.seltetor.cheetahdirectoryandroidlib.networking.homepage

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * What tapping an alert opens; an alert without "url" opens nothing.
 */
@JsonClass(generateAdapter = true)
data class AlertDataActionJSON(
    @Json(name = "url")
    val url: String? = null
)
