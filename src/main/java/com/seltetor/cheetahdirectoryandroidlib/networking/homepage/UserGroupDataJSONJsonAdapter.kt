/*
 * Converts UserGroupDataJSON to and from JSON with Moshi's streaming reader and writer. The
 * options table maps each JSON key to an index. fromJson walks the object and passes each index to
 * one of the per-field adapters built once in the constructor, and toJson writes the same five
 * keys in the same order. The id, name and alerts fields fail when null or absent, while the two
 * homeItem fields stay optional.
 */
package com.seltetor.cheetahdirectoryandroidlib.networking.homepage

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class UserGroupDataJSONJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UserGroupDataJSON>() {
  /**
   * Index order here must match the when branches in fromJson, so 0 is id and 4 is alerts.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "homeItemIds",
      "homeItemIdsStr", "alerts")

  /**
   * Also reused for name, since both are plain Strings.
   */
  private val extGroupIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "extGroupId")

  private val homeItemIdsAdapter: JsonAdapter<List<HomeItemJSON>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, HomeItemJSON::class.java), emptySet(),
      "homeItemIds")

  private val homeItemIdsStrAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "homeItemIdsStr")

  private val alertsAdapter: JsonAdapter<List<AlertDataJSON>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, AlertDataJSON::class.java), emptySet(),
      "alerts")

  override fun fromJson(reader: JsonReader): UserGroupDataJSON {
    var extGroupId: String? = null
    var name: String? = null
    var homeItemIds: List<HomeItemJSON>? = null
    var homeItemIdsStr: String? = null
    var alerts: List<AlertDataJSON>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> extGroupId = extGroupIdAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("extGroupId", "id", reader)
        1 -> name = extGroupIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        // There is no null check, so a JSON null or a missing key leaves this field null.
        2 -> homeItemIds = homeItemIdsAdapter.fromJson(reader)
        3 -> homeItemIdsStr = homeItemIdsStrAdapter.fromJson(reader)
        4 -> alerts = alertsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("alerts", "alerts",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Required fields are checked only after the whole object is read, so a missing key throws at
    // the end rather than where it should appear.
    reader.endObject()
    return UserGroupDataJSON(
        extGroupId = extGroupId ?: throw Util.missingProperty("extGroupId", "id", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        homeItemIds = homeItemIds,
        homeItemIdsStr = homeItemIdsStr,
        alerts = alerts ?: throw Util.missingProperty("alerts", "alerts", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: UserGroupDataJSON?) {
    // This adapter cannot write a null value, so callers must wrap it with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    extGroupIdAdapter.toJson(writer, value_.extGroupId)
    writer.name("name")
    extGroupIdAdapter.toJson(writer, value_.name)
    writer.name("homeItemIds")
    homeItemIdsAdapter.toJson(writer, value_.homeItemIds)
    writer.name("homeItemIdsStr")
    homeItemIdsStrAdapter.toJson(writer, value_.homeItemIdsStr)
    writer.name("alerts")
    alertsAdapter.toJson(writer, value_.alerts)
    writer.endObject()
  }

  /**
   * Capacity 39 is exactly the length of the text built: 21 + 17 + 1 characters.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("UserGroupDataJSON").append(')')
    }
}
