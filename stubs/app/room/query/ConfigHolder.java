// Stand-in for Google measurement's internal configuration holder (not served), as
// app.support.TaskCallable kind 2 uses it: the source its flag reader is made from.
package app.room.query;

public final class ConfigHolder {
    public final Object measurementSource;

    public ConfigHolder(Object measurementSource) {
        this.measurementSource = measurementSource;
    }
}
