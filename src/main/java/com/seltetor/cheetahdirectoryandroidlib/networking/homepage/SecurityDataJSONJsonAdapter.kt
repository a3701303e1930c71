/*
 * Converts an object with a single optional "webToken" string to and from SecurityDataJSON.
 * fromJson never fails on missing data. An absent or null webToken yields null, a repeated one
 * keeps its last value, and other keys are skipped.
 */
package com.seltetor.cheetahdirectoryandroidlib.networking.homepage

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import util.AnnotationSets

class SecurityDataJSONJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SecurityDataJSON>() {
  private val options: JsonReader.Options = JsonReader.Options.of("webToken")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
    AnnotationSets.empty(), "webToken")

  override fun fromJson(reader: JsonReader): SecurityDataJSON {
    var webToken: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> webToken = this.nullableStringAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both {} and {"webToken":null} produce a SecurityDataJSON whose webToken is null.
    return SecurityDataJSON(
      webToken = webToken,
    )
  }

  override fun toJson(writer: JsonWriter, value_: SecurityDataJSON?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("webToken")
    // A null webToken goes through the nullable adapter. Whether the key then appears with JSON
    // null depends on the writer's serializeNulls setting.
    this.nullableStringAdapter.toJson(writer, value_.webToken)
    writer.endObject()
  }

  /**
   * 38 = 21 for the prefix + 16 for the class name + 1 for the parenthesis.
   */
  override fun toString(): String = buildString(38) {
    append("GeneratedJsonAdapter(").append("SecurityDataJSON").append(')')
  }
}
