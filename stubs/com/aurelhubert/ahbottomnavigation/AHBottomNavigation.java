// Stand-in for AHBottomNavigation (the served 2.2.0 is built on the old support library): a bottom bar
// that keeps the selected tab (b(position, useCallback) = setCurrentItem, which tells the tab-selected
// listener when useCallback is set) and a notification badge per tab, drawn at the top of the tab's
// slot. Each item added takes an equal slot, where its tab view shows its icon over its word, and a
// tap on it selects it as the library's tab views do.
package com.aurelhubert.ahbottomnavigation;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.aurelhubert.ahbottomnavigation.notification.AHNotification;

public class AHBottomNavigation extends FrameLayout {
    private final LinearLayout tabs = new LinearLayout(getContext());
    private final SparseArray<AHNotification> notifications = new SparseArray<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int currentItem;
    private OnTabSelectedListener tabSelectedListener;
    private int accentColor = Color.DKGRAY;

    public interface OnTabSelectedListener {
        boolean onTabSelected(int position, boolean wasSelected);
    }

    public AHBottomNavigation(Context context) {
        super(context);
        setWillNotDraw(false);
    }

    public AHBottomNavigation(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public AHBottomNavigation(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
    }

    /** setCurrentItem(position, useCallback). */
    public void b(int position, boolean useCallback) {
        // Any position is accepted here, with no bounds check; the library logs a warning and
        // keeps the current tab when the position is past the last item.
        boolean wasSelected = position == currentItem;
        currentItem = position;
        refresh();
        if (useCallback && tabSelectedListener != null) {
            tabSelectedListener.onTabSelected(position, wasSelected);
        }
    }

    public void addItem(AHBottomNavigationItem item) {
        if (tabs.getParent() == null) {
            addView(tabs, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        final int position = tabs.getChildCount();
        int iconSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics());
        LinearLayout tab = new LinearLayout(getContext());
        tab.setOrientation(LinearLayout.VERTICAL);
        tab.setGravity(Gravity.CENTER);
        ImageView icon = new ImageView(getContext());
        icon.setImageDrawable(item.getDrawable(getContext()));
        tab.addView(icon, new LinearLayout.LayoutParams(iconSize, iconSize));
        TextView title = new TextView(getContext());
        title.setText(item.getTitle(getContext()));
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        title.setGravity(Gravity.CENTER);
        // Titles stay dark grey and icons stay untinted on every tab. The library draws the
        // selected tab's title and icon in the accent colour, but this stub marks the selected tab
        // with a strip along the bottom edge in dispatchDraw.
        title.setTextColor(Color.DKGRAY);
        tab.addView(title);
        tab.setOnClickListener(v -> b(position, true));
        tabs.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        tabSelectedListener = listener;
    }

    public void setNotification(AHNotification notification, int position) {
        notifications.put(position, notification);
        refresh();
    }

    /** Colour of the selected tab. */
    public void setAccentColor(int color) {
        accentColor = color;
        refresh();
    }

    public void refresh() {
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        float slot = getWidth() / (float) tabs.getChildCount();
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics());
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(accentColor);
        canvas.drawRect(slot * currentItem, getHeight() - textSize / 4, slot * (currentItem + 1), getHeight(), paint);
        for (int i = 0; i < notifications.size(); i++) {
            AHNotification n = notifications.valueAt(i);
            if (n == null || n.a == null || n.a.isEmpty()) {
                continue;
            }
            float cx = slot * notifications.keyAt(i) + slot * 0.7f;
            float cy = textSize;
            paint.setColor(n.d != 0 ? n.d : Color.RED);
            canvas.drawCircle(cx, cy, textSize, paint);
            paint.setColor(n.c != 0 ? n.c : Color.WHITE);
            canvas.drawText(n.a, cx, cy + textSize / 3, paint);
        }
    }
}
