// Stand-in for Paginate (com.github.markomilos:paginate): served only for the old support
// RecyclerView, so this one works on androidx. Asks its Callbacks for the next page as a list nears
// its end, optionally with a loading row after the items.
package com.paginate;

import androidx.recyclerview.widget.RecyclerView;

import com.paginate.recycler.RecyclerPaginate;

public abstract class Paginate {

    public interface Callbacks {
        void onLoadMore();

        boolean isLoading();

        boolean hasLoadedAllItems();
    }

    public abstract void setHasMoreDataToLoad(boolean hasMoreDataToLoad);

    public abstract void unbind();

    public static RecyclerPaginate.Builder with(RecyclerView recyclerView, Callbacks callbacks) {
        return new RecyclerPaginate.Builder(recyclerView, callbacks);
    }
}
