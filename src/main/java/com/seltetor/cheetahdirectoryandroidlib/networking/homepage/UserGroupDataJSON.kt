/*
 * Holds one user group as read from JSON: the "id" key fills extGroupId, and homeItemIds and
 * homeItemIdsStr may be null.
 */
package com.seltetor.cheetahdirectoryandroidlib.networking.homepage

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserGroupDataJSON(
    @Json(name = "id")
    val extGroupId:String,
    val name:String,
    val homeItemIds:List<HomeItemJSON>?,
    val homeItemIdsStr:String?,
    val alerts:List<AlertDataJSON>,
)
