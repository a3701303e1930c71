/*
 * Reads and writes TileDataIconJSON. It maps the JSON keys fa_name and color_on_hover to the
 * properties iconFAName and colorOnHover, while name and url keep their names. All four fields are
 * optional strings read through one shared String adapter, so absent keys leave nulls and unknown
 * keys are skipped.
 */
package com.seltetor.cheetahdirectoryandroidlib.networking.homepage

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TileDataIconJSONJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TileDataIconJSON>() {
  /**
   * The index of each JSON name picks the when branch: "url" is 2 and lands in url, and
   * "color_on_hover" is 3 and lands in colorOnHover.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("fa_name", "name", "url",
      "color_on_hover")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "iconFAName")

  public override fun fromJson(reader: JsonReader): TileDataIconJSON {
    var iconFAName: String? = null
    var name: String? = null
    var url: String? = null
    var colorOnHover: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> iconFAName = stringAdapter.fromJson(reader)
        1 -> name = stringAdapter.fromJson(reader)
        2 -> url = stringAdapter.fromJson(reader)
        3 -> colorOnHover = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return TileDataIconJSON(
        iconFAName = iconFAName,
        name = name,
        url = url,
        colorOnHover = colorOnHover
    )
  }

  public override fun toJson(writer: JsonWriter, value: TileDataIconJSON?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written under their JSON names, not the property names, so fromJson reads this
    // output back into the same fields.
    writer.beginObject()
    writer.name("fa_name")
    stringAdapter.toJson(writer, value.iconFAName)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("url")
    stringAdapter.toJson(writer, value.url)
    writer.name("color_on_hover")
    stringAdapter.toJson(writer, value.colorOnHover)
    writer.endObject()
  }

  /**
   * 38 = 21 prefix + 16 type name + 1 parenthesis.
   */
  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("TileDataIconJSON").append(')') }
}
