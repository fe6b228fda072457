/*
 * A BaseTag built from a string, which is passed unchanged to BaseTag.
 */
package text.labels;

import core.BaseTag;

public final class StringTag extends BaseTag {
    public StringTag(String str) {
        super(str);
    }
}
