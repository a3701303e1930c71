package app.sync

import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.Contact

/**
 * Takes the contacts that changed on the server since the last sync, one at a time.
 */
interface FavoriteState {
    fun onContactChanged(contact: Contact)
}
