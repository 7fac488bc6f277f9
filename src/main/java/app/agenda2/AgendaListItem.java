/*
 * Base for agenda list rows; each subclass fixes its integer type.
 */
package app.agenda2;

public abstract class AgendaListItem {
    public final int type;

    public AgendaListItem(int i) {
        this.type = i;
    }
}
