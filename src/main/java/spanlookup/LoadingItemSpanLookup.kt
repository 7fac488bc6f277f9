package spanlookup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.paginate.recycler.LoadingListItemSpanLookup

/** The loading row spans the whole width: all columns of a grid, else one. */
class LoadingItemSpanLookup(private val layoutManager: RecyclerView.LayoutManager?) : LoadingListItemSpanLookup {

    override fun getSpanSize(): Int = (layoutManager as? GridLayoutManager)?.spanCount ?: 1
}
