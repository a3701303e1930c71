/*
 * Describes one alert as received in JSON: its id and display text, start and end dates kept as
 * raw strings, and optional nested config, action and icon objects.
 */
package com.seltetor.cheetahdirectoryandroidlib.networking.homepage

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only id and title are non-null; config and action default to null.
 */
@JsonClass(generateAdapter = true)
data class AlertDataJSON(
    @Json(name = "id")
    val id: String,
    @Json(name = "title")
    val title: String,
    @Json(name = "body")
    val description: String?,
    @Json(name = "start_date")
    val startDateStr: String?,
    @Json(name = "end_date")
    val endDateStr: String?,
    @Json(name = "config")
    val config: AlertDataConfigJSON? = null,
    @Json(name = "action")
    val action: AlertDataActionJSON? = null,
    @Json(name = "icon")
    val icon: AlertDataIconJSON?
)
