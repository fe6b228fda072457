/*
 * Single-method callback for EmailAdapter taps, given the tapped row's position.
 */
package app.chat.ui;

/**
 * Receives the list position of a tapped row of EmailAdapter.
 */
public interface EmailListener {
    void onItemClick(int position);
}
