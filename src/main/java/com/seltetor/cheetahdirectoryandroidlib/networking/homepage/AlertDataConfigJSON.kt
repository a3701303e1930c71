/*
 * Holds an alert's button labels, type, subtype and interval as strings, under Kotlin names that
 * differ from the JSON keys.
 */
package com.seltetor.cheetahdirectoryandroidlib.networking.homepage

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * alertType is the only non-null field.
 */
@JsonClass(generateAdapter = true)
data class AlertDataConfigJSON(
    @Json(name = "ok_button")
    val agreeButtonTxt: String?,
    @Json(name = "dis_button")
    val snoozeButtonTxt: String?,
    @Json(name = "type")
    val alertType: String,
    @Json(name = "subtype")
    val alertSubType: String?,
    @Json(name = "interval")
    val alertInterval: String?
)
