/*
 * Callback that receives a selected item's position and an int id.
 */
package app.chat.ui;

public interface CategoryListener {
    void onItemSelected(int position, int id);
}
