package com.seltetor.cheetahdirectoryandroidlib.networking.homepage

import com.squareup.moshi.JsonClass

/**
 * One tile of a user's home page, by tile id, with the ids of its submenu tiles if it has any.
 */
@JsonClass(generateAdapter = true)
data class HomeItemJSON(
    val id: Int,
    val submenuItemIds: List<Int>?
)
