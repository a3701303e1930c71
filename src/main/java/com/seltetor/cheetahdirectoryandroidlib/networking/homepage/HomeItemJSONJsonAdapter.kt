/*
 * Converts an object with an integer "id" and an optional "submenuItemIds" list of integers to and
 * from HomeItemJSON. Only id is required. Unknown keys are skipped, and toJson writes both keys
 * every time.
 */
package com.seltetor.cheetahdirectoryandroidlib.networking.homepage

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import util.AnnotationSets

class HomeItemJSONJsonAdapter(
  moshi: Moshi
) : JsonAdapter<HomeItemJSON>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "submenuItemIds")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, AnnotationSets.empty(), "id")

  /**
   * Built over the boxed Integer type, because a generic List cannot hold primitive int.
   */
  private val submenuItemIdsAdapter: JsonAdapter<List<Int>> =
    moshi.adapter(Types.newParameterizedType(List::class.java,
      Int::class.javaObjectType), AnnotationSets.empty(), "submenuItemIds")

  override fun fromJson(reader: JsonReader): HomeItemJSON {
    var id: Int? = null
    var submenuItemIds: List<Int>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> id = this.intAdapter.fromJson(reader)
          ?: throw Util.unexpectedNull("id", "id", reader)

        // Unlike id, this key accepts a JSON null or an absent value, and either one is passed on
        // as a null list.
        1 -> submenuItemIds = this.submenuItemIdsAdapter.fromJson(reader)

        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For {"submenuItemIds":[1,2]}, the missing id throws a JsonDataException. {"id":5} gives id 5
    // with submenuItemIds null.
    return HomeItemJSON(
      id = id ?: throw Util.missingProperty("id", "id", reader),
      submenuItemIds = submenuItemIds,
    )
  }

  override fun toJson(writer: JsonWriter, value_: HomeItemJSON?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    this.intAdapter.toJson(writer, value_.id)
    writer.name("submenuItemIds")
    this.submenuItemIdsAdapter.toJson(writer, value_.submenuItemIds)
    writer.endObject()
  }

  /**
   * 34 = 21 for the prefix + 12 for the class name + 1 for the parenthesis.
   */
  override fun toString(): String = buildString(34) {
    append("GeneratedJsonAdapter(").append("HomeItemJSON").append(')')
  }
}
