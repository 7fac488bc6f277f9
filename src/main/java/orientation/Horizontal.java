package orientation;

import app.checkin2.CheckInEventIdBody;

/**
 * Screen orientation: Landscape and ReverseLandscape
 */
public abstract class Horizontal extends CheckInEventIdBody {

    /**
     * Protected, so only subclasses pass an id, unchanged, to CheckInEventIdBody.
     */
    protected Horizontal(int checkInEventId) {
        super(checkInEventId);
    }
}
