/*
 * Base for invitation list rows. Each subclass fixes viewType: 0 sent, 1 received, 2 header, 3
 * divider.
 */
package app.friends;

public abstract class InvitationItem {

    public final int viewType;

    public InvitationItem(int viewType) {
        this.viewType = viewType;
    }

}
