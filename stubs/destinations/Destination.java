package destinations;

/** Stand-in for the transport library's destination: where a backend sends to, and its key. */
public final class Destination {
    public final String endPoint;
    public final String apiKey;

    public Destination(String endPoint, String apiKey) {
        this.endPoint = endPoint;
        this.apiKey = apiKey;
    }
}
