/*
 * Describes one tile: a required integer id plus an optional title, icon and action, each under a
 * JSON key of the same name.
 */
package com.seltetor.cheetahdirectoryandroidlib.networking.homepage

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TileDataJSON(
  @Json(name = "id")
  val id: Int,
  @Json(name = "title")
  val title: String?,
  @Json(name = "icon")
  val icon: TileDataIconJSON?,
  @Json(name = "action")
  val action: TileDataActionJSON?
)
