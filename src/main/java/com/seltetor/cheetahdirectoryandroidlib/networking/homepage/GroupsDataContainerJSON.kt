/*
 * Top-level response shape: the JSON keys "api_ver" and "groupData" map to apiVer and groups.
 */
package com.seltetor.cheetahdirectoryandroidlib.networking.homepage

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GroupsDataContainerJSON(
  @Json(name = "api_ver") val apiVer: Int,
  @Json(name = "groupData") val groups: List<GroupDataJSON>
)
