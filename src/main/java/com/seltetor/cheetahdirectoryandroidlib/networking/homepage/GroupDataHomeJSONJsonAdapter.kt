/*
 * Converts an object with the keys "tiles" and "top_level_tile_ids" to and from GroupDataHomeJSON,
 * handing each list to a Moshi adapter that is fetched once when the adapter is constructed. When
 * reading, both keys are required and neither may be null; unknown keys are skipped, and a
 * repeated key keeps its last value.
 */
package com.seltetor.cheetahdirectoryandroidlib.networking.homepage

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import util.AnnotationSets

class GroupDataHomeJSONJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GroupDataHomeJSON>() {
  /**
   * The when in fromJson relies on this order: index 0 is tiles and index 1 is top_level_tile_ids.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("tiles", "top_level_tile_ids")

  private val tileItemsAdapter: JsonAdapter<List<TileDataJSON>> =
    moshi.adapter(Types.newParameterizedType(List::class.java,
      TileDataJSON::class.java), AnnotationSets.empty(), "tileItems")

  /**
   * The boxed Integer type is needed because a generic List type cannot hold primitive int.
   */
  private val topLevelIdsAdapter: JsonAdapter<List<Int>> =
    moshi.adapter(Types.newParameterizedType(List::class.java,
    Int::class.javaObjectType), AnnotationSets.empty(), "topLevelTileIds")

  override fun fromJson(reader: JsonReader): GroupDataHomeJSON {
    var tileItems: List<TileDataJSON>? = null
    var topLevelTileIds: List<Int>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> tileItems = this.tileItemsAdapter.fromJson(reader)
          ?: throw Util.unexpectedNull("tileItems", "tiles", reader)

        1 -> topLevelTileIds = this.topLevelIdsAdapter.fromJson(reader)
          ?: throw Util.unexpectedNull("topLevelTileIds", "top_level_tile_ids", reader)

        -1 -> {
          // selectName does not consume a name it fails to match, so the name is skipped before
          // its value.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Presence is checked only after the whole object is read, so the keys may come in any order;
    // an absent key throws a JsonDataException.
    return GroupDataHomeJSON(
      tileItems = tileItems ?: throw Util.missingProperty("tileItems", "tiles", reader),
      topLevelTileIds = topLevelTileIds ?: throw Util.missingProperty("topLevelTileIds", "top_level_tile_ids", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: GroupDataHomeJSON?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("tiles")
    this.tileItemsAdapter.toJson(writer, value_.tileItems)
    writer.name("top_level_tile_ids")
    this.topLevelIdsAdapter.toJson(writer, value_.topLevelTileIds)
    writer.endObject()
  }

  /**
   * 39 = 21 for the prefix + 17 for the class name + 1 for the parenthesis.
   */
  override fun toString(): String = buildString(39) {
    append("GeneratedJsonAdapter(").append("GroupDataHomeJSON").append(')')
  }
}
