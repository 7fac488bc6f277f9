// Stand-in for SlidingRootNav's SlidingRootNavLayout (the root layout the sliding side menu library
// wraps the activity content in, renamed by R8); only the view itself is used.
package menu;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SlidingMenuRootLayout extends FrameLayout {

    public SlidingMenuRootLayout(Context context) {
        super(context);
    }

    public SlidingMenuRootLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
