package app.sync

/**
 * Sends the device's push notification token to the directory server for the signed-in user.
 */
interface TokenRegistrar {
    fun registerToken()
}
