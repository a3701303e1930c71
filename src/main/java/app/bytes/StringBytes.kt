/*
 * Joins strings into one byte array: sums their lengths to size it, then copies every character in
 * order.
 */
package app.bytes

class StringBytes{
    companion object {
        @JvmStatic
        fun joinToBytes(source: Array<String>): ByteArray {
            var size = 0
            for (i in source) {
                size += i.length
            }
            var outIndex = 0
            val output = ByteArray(size)
            for (i in source) {
                for (j in i) {
                    // Each character keeps only its low eight bits.
                    output[outIndex] = j.toByte()
                    outIndex += 1
                }
            }
            return output
        }
    }
}
