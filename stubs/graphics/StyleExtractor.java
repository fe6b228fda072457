// Stand-in for TypefaceCompatBaseImpl's style extractor, which is not public.
package graphics;

public interface StyleExtractor {
    int getWeight(Object font);

    boolean isItalic(Object font);
}
