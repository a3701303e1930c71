/*
 * Holds the top-level user payload: the api_ver number as apiVersion, plus lists of group and
 * security entries. All three are required and non-null.
 */
package com.seltetor.cheetahdirectoryandroidlib.networking.homepage

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserDataContainerJSON(
        @Json(name = "api_ver")
        val apiVersion: Int,
        @Json(name = "groupData")
        val groupData: List<UserGroupDataJSON>,
        @Json(name = "securityData")
        val securityData: List<SecurityDataJSON>
)
