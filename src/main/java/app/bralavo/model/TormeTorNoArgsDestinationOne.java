/*
 * A TormeTorDestination with no fields of its own, used through its single INSTANCE.
 */
package app.bralavo.model;

public final class TormeTorNoArgsDestinationOne extends TormeTorDestination {
    public static final TormeTorNoArgsDestinationOne INSTANCE = new TormeTorNoArgsDestinationOne();
}
