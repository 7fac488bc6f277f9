package transportapi;

/** Stand-in for the transport library's Transformer: turns an event's payload into bytes. */
public interface PayloadTransformer extends com.google.android.datatransport.Transformer<Object, byte[]> {
}
