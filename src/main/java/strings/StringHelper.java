/*
 * Returns a new StringBuilder seeded with start; a null start throws NullPointerException.
 */
package strings;

/**
 * String building helper.
 */
public final class StringHelper {
    public static StringBuilder builderOf(String start) {
        return new StringBuilder(start);
    }
}
