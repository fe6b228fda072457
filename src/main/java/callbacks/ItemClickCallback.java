package callbacks;

/** Told which item of which section was tapped. */
public interface ItemClickCallback {
    void onItemClicked(int position, int section);
}
