/*
 * Reads and writes TileDataActionJSON with Moshi's streaming reader and writer. fromJson matches
 * each key against a name table, keeps the values in locals and builds the object at the end.
 * toJson writes the four keys back in table order. One String adapter serves all three text
 * fields.
 */
package com.seltetor.cheetahdirectoryandroidlib.networking.homepage

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TileDataActionJSONJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TileDataActionJSON>() {
  /**
   * Positions in this table are the indices selectName returns, so reordering the names would send
   * values to the wrong when branch; for example "view" yields 2.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("url", "browserType", "view",
      "submenu")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "url")

  private val submenuAdapter: JsonAdapter<TileDataActionSubmenuJSON?> =
      moshi.adapter(TileDataActionSubmenuJSON::class.java, emptySet(), "submenu")

  public override fun fromJson(reader: JsonReader): TileDataActionJSON {
    var url: String? = null
    var browserType: String? = null
    var view: String? = null
    var submenu: TileDataActionSubmenuJSON? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> url = stringAdapter.fromJson(reader)
        1 -> browserType = stringAdapter.fromJson(reader)
        2 -> view = stringAdapter.fromJson(reader)
        3 -> submenu = submenuAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName leaves an unmatched name unread, so both the name and its whole value, even
          // a nested object, are consumed before the loop continues.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Keys that never appeared stay null, and a repeated key keeps its last value.
    return TileDataActionJSON(
        url = url,
        browserType = browserType,
        view = view,
        submenu = submenu
    )
  }

  public override fun toJson(writer: JsonWriter, value: TileDataActionJSON?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("url")
    stringAdapter.toJson(writer, value.url)
    writer.name("browserType")
    stringAdapter.toJson(writer, value.browserType)
    writer.name("view")
    stringAdapter.toJson(writer, value.view)
    writer.name("submenu")
    submenuAdapter.toJson(writer, value.submenu)
    writer.endObject()
  }

  /**
   * Capacity 40 is the exact length: 21 for the prefix, 18 for the type name and 1 for the closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("TileDataActionJSON").append(')') }
}
