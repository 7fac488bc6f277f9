package plugins;

/**
 * Stand-in for the mocking library's plugin switch: the context plugin lookups are built on. It is
 * itself loaded as a plugin, so it needs a public no-argument constructor.
 */
public class MockitoContext {
    public MockitoContext() {
    }
}
