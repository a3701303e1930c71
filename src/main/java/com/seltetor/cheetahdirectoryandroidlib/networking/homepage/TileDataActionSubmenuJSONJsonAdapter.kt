/*
 * Reads and writes TileDataActionSubmenuJSON, whose only key, idList, holds a JSON array of
 * integers. Unknown keys are skipped, and a missing idList leaves the field null.
 */
package com.seltetor.cheetahdirectoryandroidlib.networking.homepage

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class TileDataActionSubmenuJSONJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TileDataActionSubmenuJSON>() {
  private val options: JsonReader.Options = JsonReader.Options.of("idList")

  /**
   * Integer is requested through javaObjectType because a generic List argument must be a boxed
   * type, not the primitive int.
   */
  private val listAdapter: JsonAdapter<List<Int>?> =
    moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType), emptySet(),
        "idList")

  public override fun fromJson(reader: JsonReader): TileDataActionSubmenuJSON {
    var idList: List<Int>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> idList = listAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Absent or repeated idList keys are not errors: the result is null or the last array read.
    reader.endObject()
    return TileDataActionSubmenuJSON(
        idList = idList
    )
  }

  public override fun toJson(writer: JsonWriter, value: TileDataActionSubmenuJSON?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("idList")
    listAdapter.toJson(writer, value.idList)
    writer.endObject()
  }

  /**
   * 47 equals 21 prefix characters, 25 for the type name and 1 for the parenthesis.
   */
  public override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("TileDataActionSubmenuJSON").append(')') }
}
