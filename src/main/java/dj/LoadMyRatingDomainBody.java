package dj;

/** Asks the server for the user's own rating answers of one agenda session. */
public final class LoadMyRatingDomainBody {

    public final int eventId;

    public final int agendaComponentId;

    public final int agendaSessionId;

    public LoadMyRatingDomainBody(int eventId, int agendaComponentId, int agendaSessionId) {
        this.eventId = eventId;
        this.agendaComponentId = agendaComponentId;
        this.agendaSessionId = agendaSessionId;
    }
}
