// Stand-in for okio's internal segment-pool lock (merged by R8 into app.event.url.ComponentUrls):
// the object that pool's users synchronize on.
package sync;

public final class Lock {
}
