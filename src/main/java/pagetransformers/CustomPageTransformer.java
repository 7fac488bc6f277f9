package pagetransformers;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Page transformer of the onboarding pager: a page fades as it moves away from the centre.
 */
public final class CustomPageTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        page.setAlpha(Math.max(0f, 1f - Math.abs(position)));
    }
}
