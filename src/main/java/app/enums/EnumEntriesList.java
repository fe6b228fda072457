package app.enums;

import collections.BaseList;
import collections.BaseListChecks;

import java.io.Serializable;

import config.AdConfigRefresher;

/**
 * Read-only list over the given array, which is stored as passed; lookups assume
 * entries[i].ordinal() == i, as in a full values() array.
 */
public final class EnumEntriesList extends BaseList implements EnumEntries, Serializable
{

    public final Enum[] entries;

    public EnumEntriesList(Enum[] entries)
    {
        AdConfigRefresher.checkNotNull(entries, "entries");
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
        AdConfigRefresher.checkNotNull(element, "element");
        int ordinalIndex = element.ordinal();
        Enum[] array = entries;
        AdConfigRefresher.checkNotNull(array, "<this>");
        // An ordinal beyond the array gives null, and the identity check rejects a constant of
        // another enum at the same ordinal; e.g. ordinal 5 in a 3-entry array is not found.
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
        BaseList.Companion.getClass();
        // The index is checked against size before the array is read.
        BaseListChecks.checkElementIndex(index, size);
        return entries[index];
    }

    @Override
    public final int indexOf(Object obj)
    {
        if (obj != null && obj instanceof Enum)
        {
            Enum ele = (Enum) obj;
            AdConfigRefresher.checkNotNull(ele, "element");
            int ordinal = ele.ordinal();
            Enum[] array = entries;
            AdConfigRefresher.checkNotNull(array, "<this>");
            Enum element = ordinal >= 0 && ordinal <= array.length - 1 ? array[ordinal] : null;
            // The ordinal is returned as the index, which holds only under the ordinal order
            // above.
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
            AdConfigRefresher.checkNotNull(ele, "element");
            // Each constant appears once, so the last index equals the first.
            return indexOf(ele);
        } else
        {
            return -1;
        }
    }
}
