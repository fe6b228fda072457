/*
 * Sorts HistoryDetails newest first, ignoring owner and kind; every element must be a
 * HistoryDetails or the cast fails.
 */
package sort;

import com.database.entity.HistoryDetails;

import java.util.Comparator;

/** Orders a screen's list; kind 6 (history) puts the newest entry first. */
public final class PlanComparator implements Comparator {

    public final Object owner;
    public final int kind;

    public PlanComparator(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final int compare(Object a, Object b) {
        // The arguments are swapped: timestamps a=100 and b=200 give Long.compare(200, 100) = 1,
        // so a sorts after b.
        return Long.compare(((HistoryDetails) b).timestamp, ((HistoryDetails) a).timestamp);
    }
}
