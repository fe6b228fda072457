// Stand-in for TypefaceCompatBaseImpl's style extractor of font-file entries, which is not public.
package actions;

import androidx.core.content.res.FontResourcesParserCompat.FontFileResourceEntry;

import graphics.StyleExtractor;

public class ActionCallback implements StyleExtractor {
    public ActionCallback(Object owner, int kind) {
    }

    @Override
    public int getWeight(Object font) {
        return ((FontFileResourceEntry) font).getWeight();
    }

    @Override
    public boolean isItalic(Object font) {
        return ((FontFileResourceEntry) font).isItalic();
    }
}
