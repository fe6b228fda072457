// Stand-in for a Google Analytics for Firebase (gms measurement) internal (name table lookup).
package oe;

public final class NameMapper {
    public static String mapName(String name, String[] from, String[] to) {
        return null;
    }
}
