/*
 * Sets spacing around list items. Mode 0 puts the same spacing on all four sides of every item.
 * Any other mode spaces only between the cells of a vertical GridLayoutManager, leaving zero above
 * the first row and on the outer sides of the edge columns. For any other layout manager it falls
 * back to the default offsets.
 */
package app.ui.util3;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class GridItemSpacingDecoration extends RecyclerView.ItemDecoration
{
    /**
     * 0 selects uniform spacing; every other value takes the grid-aware branch.
     */
    public final int mode;
    public final int spacing;

    public GridItemSpacingDecoration( int spacing, int mode )
    {
        super();
        this.mode = mode;
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets( Rect outRect, View view, RecyclerView parent, RecyclerView.State state )
    {
        switch ( mode ) {
            case 0:
                Intrinsics.checkNotNullParameter( outRect, "outRect" );
                Intrinsics.checkNotNullParameter( view, "view" );
                Intrinsics.checkNotNullParameter( parent, "parent" );
                Intrinsics.checkNotNullParameter( state, "state" );
                super.getItemOffsets( outRect, view, parent, state );
                outRect.set( spacing, spacing, spacing, spacing );
                return;
            default:
                Intrinsics.checkNotNullParameter( outRect, "outRect" );
                Intrinsics.checkNotNullParameter( view, "view" );
                Intrinsics.checkNotNullParameter( parent, "parent" );
                Intrinsics.checkNotNullParameter( state, "state" );
                RecyclerView.LayoutManager manager = parent.getLayoutManager();
                GridLayoutManager layoutManager;
                if ( manager instanceof GridLayoutManager ) {
                    layoutManager = (GridLayoutManager) manager;
                } else {
                    layoutManager = null;
                }
                // only vertical grids get the column-aware spacing
                if ( layoutManager != null && layoutManager.getOrientation() == 1 ) {
                    int spanCount = layoutManager.getSpanCount();
                    int position = parent.getChildAdapterPosition( view );
                    // The column comes from the adapter position, which holds only when each item
                    // spans one column. With spanCount 3 and spacing 20, position 4 is column 1
                    // and gets left 10, right 10, top 20; position 0 gets left 0, right 10, top 0.
                    int column = position % spanCount;
                    outRect.left = column == 0 ? 0 : spacing / 2;
                    // With spanCount 1 every item is both the first and the last column, so both
                    // sides get 0.
                    outRect.right = column == spanCount - 1 ? 0 : spacing / 2;
                    outRect.top = position < spanCount ? 0 : spacing;
                } else {
                    super.getItemOffsets( outRect, view, parent, state );
                }
                return;
        }
    }
}
