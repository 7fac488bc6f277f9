/*
 * Adds swipe-to-delete to a list. Items can be swiped left but not dragged. While a row moves, a
 * coloured background is painted in the strip it uncovers on the right, together with a tinted
 * delete icon. When the swipe completes, the row's view holder is passed to the listener, which
 * decides what happens to the data.
 */
package app.ui.util3;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.util.CommonUtils;

import androidx.core.content.ContextCompat;

import kotlin.jvm.functions.Function1;

public final class SwipeToDeleteCallback extends ItemTouchHelper.SimpleCallback
{
    public final Function1<RecyclerView.ViewHolder, kotlin.Unit> swipeListener;
    public final ColorDrawable background;
    public final Drawable deleteIcon;
    /**
     * Gap between the icon's right edge and the row's right edge, in pixels and not scaled to
     * screen density.
     */
    public final int iconMargin;

    public SwipeToDeleteCallback( Context context, Function1<RecyclerView.ViewHolder, kotlin.Unit> swipeListener, int iconResId, int backgroundColorResId, int iconColorResId )
    {
        // Allows no drag directions and swipe direction 4, which is ItemTouchHelper.LEFT.
        super( 0, 4 );
        this.swipeListener = swipeListener;
        this.background = new ColorDrawable( ContextCompat.getColor( context, backgroundColorResId ) );
        Drawable drawable = ContextCompat.getDrawable( context, iconResId );
        if ( drawable != null ) {
            drawable.setColorFilter( ContextCompat.getColor( context, iconColorResId ), PorterDuff.Mode.SRC_ATOP );
        } else {
            // A missing drawable leaves deleteIcon null, and onChildDraw then paints only the
            // background.
            drawable = null;
        }
        this.deleteIcon = drawable;
        this.iconMargin = 64;
    }

    @Override
    public void onChildDraw( Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float f, float f2, int i, boolean b )
    {
        CommonUtils.requireParameter( canvas, "c" );
        CommonUtils.requireParameter( recyclerView, "recyclerView" );
        CommonUtils.requireParameter( viewHolder, "viewHolder" );
        if ( viewHolder.getAdapterPosition() < 0 )
            return;
        View view = viewHolder.itemView;
        CommonUtils.requireValue( view, "viewHolder.itemView" );
        // f is the horizontal offset and is negative for a left swipe. With right 1080 and f -300
        // the background spans 780 to 1080, and it widens as the row moves further.
        this.background.setBounds( ( (int) f ) + view.getRight(), view.getTop(), view.getRight(), view.getBottom() );
        this.background.draw( canvas );
        Drawable drawable = this.deleteIcon;
        if ( drawable != null ) {
            // Centres the icon vertically: for a row from 0 to 200 and an icon 48 tall, top is 76.
            // The icon's position does not depend on f.
            int top = view.getTop() + ( ( ( view.getBottom() - view.getTop() ) - drawable.getIntrinsicHeight() ) / 2 );
            int left = ( view.getRight() - this.iconMargin ) - drawable.getIntrinsicWidth();
            int right = view.getRight();
            int margin = this.iconMargin;
            // Continuing with an icon 48 wide and right 1080: left 968, right 1016, bottom 124, so
            // the icon keeps its intrinsic size.
            drawable.setBounds( left, top, right - margin, drawable.getIntrinsicHeight() + top );
            drawable.draw( canvas );
        }
        super.onChildDraw( canvas, recyclerView, viewHolder, f, f2, i, b );
    }

    @Override
    public boolean onMove( RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target )
    {
        CommonUtils.requireParameter( recyclerView, "recyclerView" );
        CommonUtils.requireParameter( viewHolder, "viewHolder" );
        CommonUtils.requireParameter( target, "target" );
        // Reordering is not supported.
        return false;
    }

    @Override
    public void onSwiped( RecyclerView.ViewHolder viewHolder, int i )
    {
        CommonUtils.requireParameter( viewHolder, "viewHolder" );
        this.swipeListener.invoke( viewHolder );
    }
}
