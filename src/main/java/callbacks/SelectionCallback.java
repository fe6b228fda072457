package callbacks;

/** Told which position was selected. */
public interface SelectionCallback {
    void onItemSelected(int position);
}
