/*
 * Single-method callback for HistoryAdapter taps, given the selected row's position.
 */
package app.chat.ui;

/**
 * Receives the list position of a tapped row of HistoryAdapter.
 */
public interface HistoryListener {
    void onItemSelected(int position);
}
