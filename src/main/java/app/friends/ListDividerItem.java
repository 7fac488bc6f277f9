/*
 * Shared divider row for invitation lists, created once with view type 3.
 */
package app.friends;

public final class ListDividerItem extends InvitationItem {
    public static final ListDividerItem INSTANCE;

    static {
        INSTANCE = new ListDividerItem();
    }

    public ListDividerItem() {
        super(3);
    }

}
