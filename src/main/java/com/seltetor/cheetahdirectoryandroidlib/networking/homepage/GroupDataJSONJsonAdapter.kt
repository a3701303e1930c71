/*
 * Reads and writes GroupDataJSON. Moshi finds this class by its name because the data class is
 * marked @JsonClass(generateAdapter = true). fromJson walks the object's keys once and stores each
 * matched value in a local variable, then builds the data class after endObject. toJson writes all
 * six keys in a fixed order. The nested "home" object goes to the adapter Moshi supplies for
 * GroupDataHomeJSON, and the alerts go to a List adapter.
 */
package com.seltetor.cheetahdirectoryandroidlib.networking.homepage

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import util.AnnotationSets

class GroupDataJSONJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GroupDataJSON>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name",
    "greeting", "bgHomeUrl", "alerts", "home")

  /**
   * This adapter is shared by id and name. The last argument is only a hint for error messages if
   * Moshi cannot find an adapter.
   */
  private val stringAdapter: JsonAdapter<String> =
    moshi.adapter(String::class.java, AnnotationSets.empty(), "extGroupId")

  /**
   * Shared by greeting and bgHomeUrl, the only two keys that accept JSON null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
    moshi.adapter(String::class.java, AnnotationSets.empty(), "greeting")


  private val alertsAdapter: JsonAdapter<List<AlertDataJSON>> =
    moshi.adapter(Types.newParameterizedType(List::class.java,
      AlertDataJSON::class.java), AnnotationSets.empty(), "alerts")

  private val homeAdapter: JsonAdapter<GroupDataHomeJSON> =
    moshi.adapter(GroupDataHomeJSON::class.java, AnnotationSets.empty(), "home")


  override fun fromJson(reader: JsonReader): GroupDataJSON {
    var extGroupId: String? = null
    var name: String? = null
    var greeting: String? = null
    var bgHomeUrl: String? = null
    var alerts: List<AlertDataJSON>? = null
    var home: GroupDataHomeJSON? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> extGroupId = this.stringAdapter.fromJson(reader)
          ?: throw Util.unexpectedNull("extGroupId", "id", reader)

        1 -> name = this.stringAdapter.fromJson(reader)
          ?: throw Util.unexpectedNull("name", "name", reader)

        // There is no null check here, so an explicit null and a missing key both leave greeting
        // null.
        2 -> greeting = this.nullableStringAdapter.fromJson(reader)

        3 -> bgHomeUrl = this.nullableStringAdapter.fromJson(reader)

        4 -> alerts = this.alertsAdapter.fromJson(reader)
          ?: throw Util.unexpectedNull("alerts", "alerts", reader)

        5 -> home = this.homeAdapter.fromJson(reader)
          ?: throw Util.unexpectedNull("home", "home", reader)

        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Each of the four required properties throws a JsonDataException if its key never appeared.
    // For example, {"id":"g1","name":"A","alerts":[]} fails on home.
    return GroupDataJSON(
      extGroupId = extGroupId ?: throw Util.missingProperty("extGroupId", "id", reader),
      name = name ?: throw Util.missingProperty("name", "name", reader),
      greeting = greeting,
      bgHomeUrl = bgHomeUrl,
      alerts = alerts ?: throw Util.missingProperty("alerts", "alerts", reader),
      home = home ?: throw Util.missingProperty("home", "home", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: GroupDataJSON?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    this.stringAdapter.toJson(writer, value_.extGroupId)
    writer.name("name")
    this.stringAdapter.toJson(writer, value_.name)
    writer.name("greeting")
    this.nullableStringAdapter.toJson(writer, value_.greeting)
    writer.name("bgHomeUrl")
    this.nullableStringAdapter.toJson(writer, value_.bgHomeUrl)
    writer.name("alerts")
    this.alertsAdapter.toJson(writer, value_.alerts)
    writer.name("home")
    this.homeAdapter.toJson(writer, value_.home)
    writer.endObject()
  }

  /**
   * 35 = 21 for the prefix + 13 for the class name + 1 for the parenthesis.
   */
  override fun toString(): String = buildString(35) {
    append("GeneratedJsonAdapter(").append("GroupDataJSON").append(')')
  }
}
