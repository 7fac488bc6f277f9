// Stand-in for the outside data provider a ProviderRequest runs against (the library it came from is
// not served): runs the query with its options and reports to the callback.
package providers;

public interface DataProvider {

    void execute(Object callback, Object query, Object options);
}
