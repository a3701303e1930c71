/*
 * Carries a web token that Moshi's generated adapter reads; null when absent.
 */
package com.seltetor.cheetahdirectoryandroidlib.networking.homepage

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SecurityDataJSON(
    val webToken: String?
)
