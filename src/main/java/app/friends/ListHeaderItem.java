/*
 * Shared header row for invitation lists, created once with view type 2.
 */
package app.friends;

public final class ListHeaderItem extends InvitationItem {
    public static final ListHeaderItem INSTANCE;

    static {
        INSTANCE = new ListHeaderItem();
    }

    public ListHeaderItem() {
        super(2);
    }

}
