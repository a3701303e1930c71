/*
 * Reads and writes TileDataIDJSON, an object with one required integer id. fromJson throws instead
 * of returning an object when id is absent or null.
 */
package com.seltetor.cheetahdirectoryandroidlib.networking.homepage

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TileDataIDJSONJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TileDataIDJSON>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "id")

  public override fun fromJson(reader: JsonReader): TileDataIDJSON {
    // Boxed Int? so that a key not yet seen can be told apart from any real value, including 0.
    var id: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = intAdapter.fromJson(reader)
          if (id == null) {
            // Thrown when the key is present but the adapter yields null; both the property name
            // and the JSON key are passed.
            throw Util.unexpectedNull("id", "id", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The elvis throws only when no id key appeared at all, as for {} or {"other":1}.
    return TileDataIDJSON(
        id = id ?: throw Util.missingProperty("id", "id", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: TileDataIDJSON?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value.id)
    writer.endObject()
  }

  /**
   * 36 = 21 prefix + 14 type name + 1 parenthesis.
   */
  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("TileDataIDJSON").append(')') }
}
