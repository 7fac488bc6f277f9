/*
 * Base for lead-list entries, carrying an integer view type fixed at construction.
 */
package app.tormetor.items;

public abstract class ListItem {
    public final int viewType;

    public ListItem(int viewType) {
        this.viewType = viewType;
    }
}
