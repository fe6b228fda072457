/*
 * List type marking lists that hold an enum's constants.
 */
package app.enums;

import java.util.List;

public interface EnumEntries extends List
{
}
