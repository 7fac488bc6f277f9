/*
 * Gives every item of a list the same insets: the fixed top and bottom spacing, plus half the
 * horizontal spacing on each side. Neighbouring items therefore end up about one full horizontal
 * spacing apart.
 */
package app.ui.util3;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class EdgeSpacingDecoration extends RecyclerView.ItemDecoration
{
    public final int horizontalSpacing;
    public final int topSpacing;
    public final int bottomSpacing;

    public EdgeSpacingDecoration( int horizontalSpacing, int topSpacing, int bottomSpacing )
    {
        this.horizontalSpacing = horizontalSpacing;
        this.topSpacing = topSpacing;
        this.bottomSpacing = bottomSpacing;
    }

    @Override
    public void getItemOffsets( Rect outRect, View view, RecyclerView parent, RecyclerView.State state )
    {
        Intrinsics.checkNotNullParameter( outRect, "outRect" );
        Intrinsics.checkNotNullParameter( view, "view" );
        Intrinsics.checkNotNullParameter( parent, "parent" );
        Intrinsics.checkNotNullParameter( state, "state" );
        super.getItemOffsets( outRect, view, parent, state );
        outRect.top = this.topSpacing;
        outRect.bottom = this.bottomSpacing;
        int spacing = this.horizontalSpacing;
        // Integer halving: a spacing of 24 gives 12 per side and a gap of 24, while 25 also gives
        // 12 per side and a gap of 24.
        outRect.left = spacing / 2;
        outRect.right = spacing / 2;
    }
}
