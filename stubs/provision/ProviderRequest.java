// Stand-in for the outside request a stream subscription runs (the library it came from is not
// served): the provider to run it on, the query and its options.
package provision;

import providers.DataProvider;

public final class ProviderRequest {

    public final DataProvider provider;
    public final Object query;
    public final Object options;

    public ProviderRequest(DataProvider provider, Object query, Object options) {
        this.provider = provider;
        this.query = query;
        this.options = options;
    }
}
