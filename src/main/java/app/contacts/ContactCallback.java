/*
 * Declares a single callback that receives a loaded ComplexContact.
 */
package app.contacts;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.ComplexContact;

public interface ContactCallback {
    public void onContactLoaded(ComplexContact contact);
}
