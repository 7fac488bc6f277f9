// Stand-in for Paginate's LoadingListItemSpanLookup (see com/paginate/Paginate.java): the span of
// the loading row in a grid.
package com.paginate.recycler;

public interface LoadingListItemSpanLookup {
    int getSpanSize();
}
