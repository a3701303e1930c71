package com.seltetor.cheetahdirectoryandroidlib.networking.homepage

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Both lists are required and non-null.
 */
@JsonClass(generateAdapter = true)
data class GroupDataHomeJSON(
    @Json(name = "tiles")
    val tileItems: List<TileDataJSON>,
    @Json(name = "top_level_tile_ids")
    val topLevelTileIds: List<Int>
)
