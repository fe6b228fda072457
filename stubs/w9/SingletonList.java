// Stand-in for a library's immutable one-element list.
package w9;

import java.util.AbstractList;

public final class SingletonList extends AbstractList {
    private final Object item;

    public SingletonList(Object item) {
        this.item = item;
    }

    @Override
    public Object get(int index) {
        if (index != 0) throw new IndexOutOfBoundsException("index " + index);
        return item;
    }

    @Override
    public int size() {
        return 1;
    }
}
