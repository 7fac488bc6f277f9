package lazyinit;

/**
 * Stand-in for the library holder (shipped under an obfuscated name) whose value a background
 * callable fills: value receives the callable's result and latch, a CountDownLatch, is counted
 * down once the call ends, releasing the threads that wait for the value.
 */
public final class Builder {

    public volatile Object value;

    public Object latch;
}
