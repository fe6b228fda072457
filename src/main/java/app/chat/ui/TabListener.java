/*
 * Single-method callback for TabAdapter taps, given the selected tab's position.
 */
package app.chat.ui;

/**
 * Receives the list position of a tapped row of TabAdapter.
 */
public interface TabListener {
    void onItemSelected(int position);
}
