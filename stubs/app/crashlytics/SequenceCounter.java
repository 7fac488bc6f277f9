// Stand-in for the transport runtime's dagger factory that R8 merged under this name (library
// internal): urlutil.e_2 keeps one, of kind 3 (the event store's default settings),
// for the transport graph that is not rebuilt.
package app.crashlytics;

public final class SequenceCounter {
    public final int kind;

    public SequenceCounter(int kind) {
        this.kind = kind;
    }
}
