package bannerbodies;

/** Asks the server for the banners of one banner component of an event. */
public final class LoadBannersDomainBody {

    public final int eventId;

    public final int componentId;

    public LoadBannersDomainBody(int eventId, int componentId) {
        this.eventId = eventId;
        this.componentId = componentId;
    }
}
