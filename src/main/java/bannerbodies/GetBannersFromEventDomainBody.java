package bannerbodies;

/** Asks for the stored banners of an event itself (not of one of its components). */
public final class GetBannersFromEventDomainBody {

    public final int eventId;

    public GetBannersFromEventDomainBody(int eventId) {
        this.eventId = eventId;
    }
}
