/*
 * A TormeTorDestination with no fields of its own, used through its single INSTANCE.
 */
package app.bralavo.model;

public final class TormeTorNoArgsDestinationTwo extends TormeTorDestination {
    public static final TormeTorNoArgsDestinationTwo INSTANCE = new TormeTorNoArgsDestinationTwo();
}
