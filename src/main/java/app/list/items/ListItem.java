/*
 * Base for list rows, storing the view type that each subclass passes to its constructor.
 */
package app.list.items;

public abstract class ListItem {

    public final int viewType;

    public ListItem(int viewType) {
        this.viewType = viewType;
    }
}
