package transportapi;

/** Stand-in for the transport library's Encoding: the name of a payload's format ("json"). */
public final class PayloadEncoding {
    public final String name;

    public PayloadEncoding(String name) {
        this.name = name;
    }
}
