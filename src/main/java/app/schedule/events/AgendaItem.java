package app.schedule.events;

/**
 * Common base for agenda entries; startTimestamp is fixed at construction by each subclass.
 */
public abstract class AgendaItem {
    public final long startTimestamp;

    public AgendaItem(long startTimestamp) {
        this.startTimestamp = startTimestamp;
    }

}
