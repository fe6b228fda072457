/*
 * Orders two kinds of items for sorting, with the mode picking the kind. Mode 0 orders ProductData
 * by ordering, ascending, so 1 comes before 3; any other mode orders Purchase objects by
 * purchaseTime read from c, where optLong gives 0 for a missing key.
 */
package app.billing3;

import com.android.billingclient.api.Purchase;
import com.billing.model.ProductData;

import java.util.Comparator;

public final class ProductComparator implements Comparator {
    public final int mode;

    public ProductComparator(int mode) {
        this.mode = mode;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        switch (mode) {
            case 0:
                return Integer.valueOf(((ProductData) o1).ordering).compareTo(Integer.valueOf(((ProductData) o2).ordering));
            default:
                // Newest purchase first.
                return Long.valueOf(((Purchase) o2).c.optLong("purchaseTime")).compareTo(Long.valueOf(((Purchase) o1).c.optLong("purchaseTime")));
        }
    }
}
