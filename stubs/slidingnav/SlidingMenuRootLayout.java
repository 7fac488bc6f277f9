// Stand-in for SlidingRootNav's SlidingRootNavLayout (com.yarolegovich:sliding-root-nav, not
// served): the app's content view slides aside to show the side menu under it. slideTo(fraction,
// animate) moves it (0 = closed, 1 = open); a locked menu still slides when told to, only the
// user's drag is refused (the stand-in has no drag).
package slidingnav;

import android.view.View;

public class SlidingMenuRootLayout {
    private static final float OPEN_SHIFT = 0.7f;

    private final View content;
    public boolean isMenuClosed = true;
    public boolean isMenuOpened = false;
    public boolean isMenuLocked = false;

    public SlidingMenuRootLayout(View content) {
        this.content = content;
    }

    public void slideTo(float fraction, boolean animate) {
        float shift = fraction * OPEN_SHIFT * content.getWidth();
        if (animate) {
            content.animate().translationX(shift).start();
        } else {
            content.setTranslationX(shift);
        }
        isMenuClosed = fraction == 0f;
        isMenuOpened = fraction == 1f;
    }

    public void closeMenu() {
        slideTo(0f, true);
    }

    public void setMenuLocked(boolean locked) {
        isMenuLocked = locked;
    }
}
