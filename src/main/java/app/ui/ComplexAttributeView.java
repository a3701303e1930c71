/*
 * Contract for a view editing one complex attribute. It reports favorite changes and holds the
 * edit and selection flag arrays. It also sets a single flag, shows a dialog from a builder, and
 * exposes item id, attribute id and timestamp.
 */
package app.ui;

import androidx.appcompat.app.AlertDialog;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.ComplexAttribute;

public interface ComplexAttributeView {

    void onAttributeFavoriteChanged(ComplexAttribute complexAttribute, String attr, int type );
    void setEditFlags(boolean[] flags);
    boolean[] getSelectedFlags();
    void setSelectedFlags(boolean[] flags);
    boolean[] getEditFlags();
    void setFlag(int value, boolean state );
    void showDialog( AlertDialog.Builder dialogBuilder  );
    long getItemId();
    long getAttributeId();
    long getTimestamp();
}
