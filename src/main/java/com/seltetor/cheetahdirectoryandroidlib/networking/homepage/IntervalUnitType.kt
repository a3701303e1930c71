package com.seltetor.cheetahdirectoryandroidlib.networking.homepage

enum class IntervalUnitType(private val text: String) {
  SECOND("s"),
  MINUTE("m"),
  HOUR("h"),
  DAY("d");

  companion object {
    /**
     * valueOf matches constant names such as "DAY"; null gives null, and any other string throws.
     */
    fun parse(text: String?) : IntervalUnitType? = text?.let { valueOf(it) }
  }
}
