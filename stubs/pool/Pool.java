// Stand-in for okio's internal segment pool (merged by R8 into app.event.url.ComponentUrls): the
// pool of the given number of buffer segments, which nothing in the app takes from.
package pool;

public final class Pool {

    public final int size;

    public Pool(int size) {
        this.size = size;
    }
}
