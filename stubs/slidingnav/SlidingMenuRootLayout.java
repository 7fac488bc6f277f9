// Stand-in for SlidingRootNav's SlidingRootNavLayout (com.yarolegovich:sliding-root-nav, not
// served): the root of the main screen, whose topmost child (the content) slides aside to show the
// side menu under it. slideTo(fraction, animate) moves it (0 = closed, 1 = open); a locked menu
// still slides when told to, only the user's drag is refused (the stand-in has no drag). As the
// library does, a tap on the slid-aside content of an open menu closes the menu.
package slidingnav;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class SlidingMenuRootLayout extends FrameLayout {
    private static final float OPEN_SHIFT = 0.7f;

    public boolean isMenuClosed = true;
    public boolean isMenuOpened = false;
    public boolean isMenuLocked = false;

    public SlidingMenuRootLayout(Context context) {
        super(context);
    }

    public SlidingMenuRootLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void slideTo(float fraction, boolean animate) {
        if (getChildCount() == 0) {
            return;
        }
        View content = getChildAt(getChildCount() - 1);
        float shift = fraction * OPEN_SHIFT * getWidth();
        if (animate) {
            content.animate().translationX(shift).start();
        } else {
            content.animate().cancel(); // a slide still running would carry the content on past this place
            content.setTranslationX(shift);
        }
        isMenuClosed = fraction == 0f;
        isMenuOpened = fraction == 1f;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return isMenuOpened && getChildCount() > 0 && event.getX() >= getChildAt(getChildCount() - 1).getX();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            closeMenu();
        }
        return true;
    }

    public void closeMenu() {
        slideTo(0f, true);
    }

    public void setMenuLocked(boolean locked) {
        isMenuLocked = locked;
    }
}
