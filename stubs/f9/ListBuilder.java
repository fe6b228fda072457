// Stand-in for a Guava internal (ImmutableList.Builder).
package f9;

public class ListBuilder {
    public Object[] elements = new Object[0];
    public int size;
    public boolean built;

    /**
     * Ignores the element, where Guava's builder appends it.
     */
    public ListBuilder add(Object element) {
        return this;
    }
}
