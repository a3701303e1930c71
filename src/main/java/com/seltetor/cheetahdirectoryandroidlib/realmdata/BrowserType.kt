/*
 * Browser choices; Moshi reads and writes them as "internal" and "external".
 */
package com.seltetor.cheetahdirectoryandroidlib.realmdata

import com.squareup.moshi.Json

enum class BrowserType {
    @Json(name = "internal") INTERNAL,
    @Json(name = "external") EXTERNAL,
}
