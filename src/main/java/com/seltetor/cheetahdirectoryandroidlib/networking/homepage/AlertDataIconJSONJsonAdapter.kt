/*
 * Converts AlertDataIconJSON to and from a JSON object with the keys fa_name and iconUrl, both
 * optional, and skips any other key. One String adapter serves both fields, and toJson always
 * writes both keys in that order.
 */
package com.seltetor.cheetahdirectoryandroidlib.networking.homepage

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AlertDataIconJSONJsonAdapter(moshi: Moshi) : JsonAdapter<AlertDataIconJSON>() {
  private val options: JsonReader.Options = JsonReader.Options.of("fa_name", "iconUrl")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "iconFAName")

  public override fun fromJson(reader: JsonReader): AlertDataIconJSON {
    reader.beginObject()
    var iconFAName: String? = null
    var iconUrl: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated key overwrites the earlier value, so the last occurrence wins. An empty
        // object yields both fields null.
        0 -> iconFAName = stringAdapter.fromJson(reader)
        1 -> iconUrl = stringAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AlertDataIconJSON(
        iconFAName = iconFAName,
        iconUrl = iconUrl
    )
  }

  public override fun toJson(writer: JsonWriter, value_: AlertDataIconJSON?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("fa_name")
    stringAdapter.toJson(writer, value_.iconFAName)
    writer.name("iconUrl")
    stringAdapter.toJson(writer, value_.iconUrl)
    writer.endObject()
  }

  /**
   * 39 = 21 prefix characters + 17 for AlertDataIconJSON + 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("AlertDataIconJSON").append(')')
    }
}
