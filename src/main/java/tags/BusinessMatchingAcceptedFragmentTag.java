package tags;

/**
 * A module object of the app's dependency graph, handed to the component by the application's
 * builder; the kind tells the merged roles of this class apart.
 */
public final class BusinessMatchingAcceptedFragmentTag {

    public final int kind;

    public BusinessMatchingAcceptedFragmentTag(int kind) {
        this.kind = kind;
    }
}
