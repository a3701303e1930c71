package com.seltetor.cheetahdirectoryandroidlib.networking.homepage

import com.squareup.moshi.JsonClass

/**
 * The ids of the tiles a submenu tile shows.
 */
@JsonClass(generateAdapter = true)
data class TileDataActionSubmenuJSON(
    val idList: List<Int>?
)
