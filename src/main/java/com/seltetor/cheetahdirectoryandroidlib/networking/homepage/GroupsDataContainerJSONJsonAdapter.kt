/*
 * Converts the outermost object, {"api_ver": number, "groupData": [groups]}, to and from
 * GroupsDataContainerJSON. Each group is passed to the List adapter that Moshi builds over
 * GroupDataJSON's own adapter. Both keys are required and may not be null; unknown keys are
 * skipped.
 */
package com.seltetor.cheetahdirectoryandroidlib.networking.homepage

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import util.AnnotationSets

class GroupsDataContainerJSONJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GroupsDataContainerJSON>() {
  /**
   * This order fixes the indices that fromJson switches on: 0 for api_ver and 1 for groupData.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("api_ver", "groupData")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, AnnotationSets.empty(),
    "apiVer")

  private val groupsAdapter: JsonAdapter<List<GroupDataJSON>> =
    moshi.adapter(Types.newParameterizedType(List::class.java,
      GroupDataJSON::class.java), AnnotationSets.empty(), "groups")

  override fun fromJson(reader: JsonReader): GroupsDataContainerJSON {
    var apiVer: Int? = null
    var groups: List<GroupDataJSON>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> apiVer = this.intAdapter.fromJson(reader)
          ?: throw Util.unexpectedNull("apiVer", "api_ver", reader)

        1 -> groups = this.groupsAdapter.fromJson(reader)
          ?: throw Util.unexpectedNull("groups", "groupData", reader)

        -1 -> {
          // selectName does not consume unmatched names, so skipName must run before skipValue.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A duplicate key keeps its last value. A missing key throws here, only after the whole object
    // has been read.
    return GroupsDataContainerJSON(
      apiVer = apiVer ?: throw Util.missingProperty("apiVer", "api_ver", reader),
      groups = groups ?: throw Util.missingProperty("groups", "groupData", reader),
    )
  }

  override fun toJson(writer: JsonWriter, value_: GroupsDataContainerJSON?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("api_ver")
    this.intAdapter.toJson(writer, value_.apiVer)
    writer.name("groupData")
    this.groupsAdapter.toJson(writer, value_.groups)
    writer.endObject()
  }

  /**
   * 45 = 21 for the prefix + 23 for the class name + 1 for the parenthesis.
   */
  override fun toString(): String = buildString(45) {
    append("GeneratedJsonAdapter(").append("GroupsDataContainerJSON").append(')')
  }
}
