/*
 * Stateless singleton UI model that dispatchError posts for a NoInternetException.
 */
package app.networkstate;

public final class NoInternet extends NetworkUIModel
{
    public static final NoInternet INSTANCE;
    
    static {
        INSTANCE = new NoInternet();
    }
}
