// Stand-in for a Guava internal (ImmutableList).
package f9;

public class ImmutableList {
    /**
     * Ignores its arguments, where Guava wraps the array's first size elements.
     */
    public static ImmutableList asList(int size, Object[] elements) {
        return new ImmutableList();
    }

    public ListCursor listIterator(int index) {
        return new ListCursor();
    }
}
