package com.seltetor.cheetahdirectoryandroidlib.networking.homepage

import com.squareup.moshi.JsonClass

/**
 * What a tile opens: a URL (in the browser named by browserType), an app view, or a submenu.
 */
@JsonClass(generateAdapter = true)
data class TileDataActionJSON(
    val url: String?,
    val browserType: String?,
    val view: String?,
    val submenu: TileDataActionSubmenuJSON?
)
