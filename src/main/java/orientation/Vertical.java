package orientation;

import app.checkin2.CheckInEventIdBody;

/**
 * Screen orientation, Portrait and ReversePortrait
 */
public abstract class Vertical extends CheckInEventIdBody {

    /**
     * Protected, so only subclasses pass an id, unchanged, to CheckInEventIdBody.
     */
    protected Vertical(int id) {
        super(id);
    }
}
