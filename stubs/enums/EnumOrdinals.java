// Stand-in for a library internal (enum switch mapping).
package enums;

public final class EnumOrdinals {
    public static int ordinalOf(Enum value) {
        return value.ordinal();
    }
}
