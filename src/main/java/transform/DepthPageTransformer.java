/*
 * Maps each page's offset to alpha, translation and scale; an offset of -1 or less, or 1 or more,
 * hides the page.
 */
package transform;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Pages leaving to the left slide away; pages leaving to the right fade and shrink into depth.
 */
public final class DepthPageTransformer implements ViewPager2.PageTransformer {

    private static final float MIN_SCALE = 0.75f;

    @Override
    public void transformPage(View page, float position) {
        // Hidden pages keep whatever translation and scale were last set.
        if (position <= -1f || position >= 1f) {
            page.setAlpha(0f);
        } else if (position <= 0f) {
            page.setAlpha(1f);
            page.setTranslationX(0f);
            page.setScaleX(1f);
            page.setScaleY(1f);
        } else {
            page.setAlpha(1f - position);
            // Counteract the default slide so the page stays in place while it shrinks.
            page.setTranslationX(page.getWidth() * -position);
            // Scale runs from 1 at position 0 down to 0.75 at position 1. Position 0.5 gives 0.75
            // + 0.25 × 0.5 = 0.875, with alpha 0.5.
            float scale = MIN_SCALE + (1f - MIN_SCALE) * (1f - position);
            page.setScaleX(scale);
            page.setScaleY(scale);
        }
    }
}
