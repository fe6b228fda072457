/*
 * Single-method callback for CategoryBottomSheetAdapter taps, given the tapped row's position.
 */
package app.chat.ui;

/**
 * Receives the list position of a tapped row of CategoryBottomSheetAdapter.
 */
public interface CategoryBottomSheetListener {
    void onItemClick(int position);
}
