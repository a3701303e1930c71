package app.scan

/**
 * Tells whether a scanned barcode can be a member's code: the membership card's QR code holds the
 * member's external user id (QrCodeMembershipFragment), a single word of at most 64 characters.
 * Codes with white space, web addresses and longer texts are other barcodes.
 */
object BarcodeValidator {
    private const val MAX_LENGTH = 64

    @JvmStatic
    fun isValid(code: String?): Boolean {
        if (code.isNullOrEmpty() || code.length > MAX_LENGTH) return false
        if (code.contains("://")) return false
        return code.none { it.isWhitespace() || it.isISOControl() }
    }
}
