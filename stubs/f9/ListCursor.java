// Stand-in for a Guava internal (list iterator).
package f9;

public class ListCursor {
    public boolean hasNext() {
        return false;
    }

    public Object next() {
        return null;
    }
}
