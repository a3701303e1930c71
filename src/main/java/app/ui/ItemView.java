/*
 * Sub-item view that takes an item id, showing empty, reloading and titles.
 */
package app.ui;

public interface ItemView extends SubItemView {

    void setItemId(Long item);

    void showEmpty();

    void reload();

    void showTitle(String subtitle);

    void refreshItem();
}
