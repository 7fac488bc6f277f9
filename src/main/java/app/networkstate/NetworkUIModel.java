package app.networkstate;

/**
 * Base of the request states a screen shows: loading, offline, error messages, authentication and
 * consent problems (see the subclasses in this package).
 */
public abstract class NetworkUIModel
{
}
