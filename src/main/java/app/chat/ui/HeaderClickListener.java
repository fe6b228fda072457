/*
 * Callback that receives the position of a tapped header item.
 */
package app.chat.ui;

public interface HeaderClickListener {
    void onItemClick(int position);
}
