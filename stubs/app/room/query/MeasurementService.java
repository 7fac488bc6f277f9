// Stand-in for Google measurement's internal service (not served), which R8 merged lookups of
// into app.room.query.QueryTask (kind 0): it holds the measurement manager.
package app.room.query;

public final class MeasurementService {
    public final MeasurementManager manager;

    public MeasurementService(MeasurementManager manager) {
        this.manager = manager;
    }
}
