package app.bralavo.model;

/**
 * Where the lead scan forms list goes next: TormeTorNoArgsDestinationOne or
 * TormeTorNoArgsDestinationTwo.
 */
public abstract class TormeTorDestination {
}
