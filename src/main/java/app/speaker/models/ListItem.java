/*
 * Base for list entries, each tagged by an integer type set once.
 */
package app.speaker.models;

public abstract class ListItem {
    public final int type;

    public ListItem(int type) {
        this.type = type;
    }
}
