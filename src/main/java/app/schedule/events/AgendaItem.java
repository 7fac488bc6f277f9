package app.schedule.events;

/**
 * Common base for agenda entries; id is fixed at construction by each subclass.
 */
public abstract class AgendaItem {
    public final long id;

    public AgendaItem(long id) {
        this.id = id;
    }

}
