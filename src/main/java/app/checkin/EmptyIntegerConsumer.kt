/*
 * A no-op sink that ignores any optional integer, null included.
 */
package app.checkin

object EmptyIntegerConsumer {
    fun acceptPosition(position: Int?) {}
}
