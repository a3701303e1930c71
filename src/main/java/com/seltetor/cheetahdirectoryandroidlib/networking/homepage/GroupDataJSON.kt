/*
 * Holds one group read from JSON, with the "id" key mapped to extGroupId; greeting and bgHomeUrl
 * may be null or absent.
 */
package com.seltetor.cheetahdirectoryandroidlib.networking.homepage

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GroupDataJSON(
  @Json(name = "id") val extGroupId: String,
  val name: String,
  val greeting: String?,
  val bgHomeUrl: String?,
  val alerts: List<AlertDataJSON>,
  val home: GroupDataHomeJSON
)
