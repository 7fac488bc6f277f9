/*
 * Keeps the page indicator and the next, skip and done buttons in step with the onboarding pager;
 * only onPageSelected does any work. It compares the new position and the activity's stored
 * currentPage with lastPage to choose which fades to run, then stores the new position.
 */
package onboarding;

import androidx.viewpager.widget.ViewPager;

import com.quaderel.app.ui.global.onboarding.OnboardingActivity;
import com.quaderel.viamedica.R;
import com.rd.PageIndicatorView;

public final class OnboardingPageChangeListener implements ViewPager.OnPageChangeListener {
    public final OnboardingActivity activity;

    public OnboardingPageChangeListener(OnboardingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {
        ((PageIndicatorView) activity.findViewById(R.id.onboarding_view_pager_indicator)).setSelected(position);

        int lastPage = activity.lastPage;
        // On the last page the next/skip buttons give way to the done button, and back again when leaving it
        if (lastPage == position) {
            // Opposite fades are paused before the new ones start, so a fade still running from an
            // earlier page change stops instead of running alongside.
            activity._doneBtnFadeOutAnimation.pause();
            activity._nextBtnFadeInAnimation.pause();
            activity._skipBtnFadeInAnimation.pause();

            activity._nextBtnFadeOutAnimation.start();
            activity._skipBtnFadeOutAnimation.start();
            activity._doneBtnFadeInAnimation.start();
        } else if (activity.currentPage == lastPage) {
            activity._nextBtnFadeOutAnimation.pause();
            activity._skipBtnFadeOutAnimation.pause();
            activity._doneBtnFadeInAnimation.pause();

            activity._doneBtnFadeOutAnimation.start();
            activity._nextBtnFadeInAnimation.start();
            activity._skipBtnFadeInAnimation.start();
        }
        // Must come after the checks above, which rely on the old value.
        activity.currentPage = position;
    }
}
