/*
 * Reads and writes TileDataJSON in one pass over the stream, delegating the icon and action
 * sub-objects to their own adapters. fromJson collects the four keys into locals and requires only
 * id; title, icon and action may be absent or null. toJson writes all four keys in table order.
 */
package com.seltetor.cheetahdirectoryandroidlib.networking.homepage

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TileDataJSONJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TileDataJSON>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "icon", "action")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "id")

  /**
   * Typed String? because title is nullable, unlike the non-null Int adapter used for id.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "title")

  /**
   * Looked up once when this adapter is built and reused for every tile read or written.
   */
  private val iconAdapter: JsonAdapter<TileDataIconJSON?> =
      moshi.adapter(TileDataIconJSON::class.java, emptySet(), "icon")

  private val actionAdapter: JsonAdapter<TileDataActionJSON?> =
      moshi.adapter(TileDataActionJSON::class.java, emptySet(), "action")

  public override fun fromJson(reader: JsonReader): TileDataJSON {
    var id: Int? = null
    var title: String? = null
    var icon: TileDataIconJSON? = null
    var action: TileDataActionJSON? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = intAdapter.fromJson(reader)
          // Reached only if the Int adapter returns null for a present id key; an absent or null
          // title, icon or action never throws.
          if (id == null) {
            throw Util.unexpectedNull("id", "id", reader)
          }
        }
        1 -> title = stringAdapter.fromJson(reader)
        2 -> icon = iconAdapter.fromJson(reader)
        3 -> action = actionAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For input {"title":"A"} the loop ends with id still null, so the elvis throws a
    // missing-property error before any object is built.
    return TileDataJSON(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        title = title,
        icon = icon,
        action = action
    )
  }

  public override fun toJson(writer: JsonWriter, value: TileDataJSON?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value.id)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("icon")
    iconAdapter.toJson(writer, value.icon)
    writer.name("action")
    actionAdapter.toJson(writer, value.action)
    writer.endObject()
  }

  /**
   * 34 = 21 prefix + 12 type name + 1 parenthesis.
   */
  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("TileDataJSON").append(')') }
}
