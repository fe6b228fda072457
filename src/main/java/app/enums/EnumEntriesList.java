/*
 * Read-only list over an array of enum constants; lookups jump to the slot at the element's
 * ordinal and match by identity instead of scanning the array.
 */
package app.enums;

import kotlin.collections.AbstractList;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class EnumEntriesList extends AbstractList implements EnumEntries, Serializable
{

    public final Enum[] entries;

    public EnumEntriesList(Enum[] entries)
    {
        Intrinsics.checkNotNull(entries, "entries");
        this.entries = entries;
    }

    @Override
    public final boolean contains(Object obj)
    {
        boolean matches;
        if (obj == null || !(obj instanceof Enum))
        {
            return false;
        }

        Enum element = (Enum) obj;
        Intrinsics.checkNotNull(element, "element");
        int ordinalIndex = element.ordinal();
        Enum[] array = entries;
        Intrinsics.checkNotNull(array, "<this>");
        // The slot at the element's ordinal must hold that exact constant; an out-of-range
        // ordinal, or a constant of another enum with the same ordinal, gives false.
        Enum entry = ordinalIndex >= 0 && ordinalIndex <= array.length - 1 ? array[ordinalIndex] : null;
        matches = entry == element;
        return matches;
    }

    @Override
    public final int getSize()
    {
        return entries.length;
    }

    @Override
    public final Object get(int index)
    {
        int size = entries.length;
        // Throws IndexOutOfBoundsException unless 0 <= index < size.
        AbstractList.Companion.checkElementIndex$kotlin_stdlib(index, size);
        return entries[index];
    }

    @Override
    public final int indexOf(Object obj)
    {
        if (obj != null && obj instanceof Enum)
        {
            Enum ele = (Enum) obj;
            Intrinsics.checkNotNull(ele, "element");
            int ordinal = ele.ordinal();
            Enum[] array = entries;
            Intrinsics.checkNotNull(array, "<this>");
            Enum element = ordinal >= 0 && ordinal <= array.length - 1 ? array[ordinal] : null;
            // A match returns the ordinal itself, e.g. the third constant gives 2.
            if (element == ele) return ordinal;

            return -1;
        } else
        {
            return -1;
        }
    }

    @Override
    public final int lastIndexOf(Object obj)
    {
        if (obj instanceof Enum)
        {
            Enum ele = (Enum) obj;
            Intrinsics.checkNotNull(ele, "element");
            // Same result as indexOf, since the lookup only checks the slot at the ordinal.
            return indexOf(ele);
        } else
        {
            return -1;
        }
    }
}
