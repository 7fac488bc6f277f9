/*
 * Abstract list row carrying an integer view type fixed at construction.
 */
package app.exhibitor.items;

public abstract class BaseItem {

    public final int viewType;

    public BaseItem(int viewType) {
        this.viewType = viewType;
    }
}
