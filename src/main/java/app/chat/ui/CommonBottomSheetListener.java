/*
 * Single-method callback for CommonBottomSheetAdapter taps, given the tapped row's position.
 */
package app.chat.ui;

/**
 * Receives the list position of a tapped row of CommonBottomSheetAdapter.
 */
public interface CommonBottomSheetListener {
    void onItemClick(int position);
}
