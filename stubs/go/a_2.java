// Stand-in for the Pusher client's SubscriptionEventListener under the name R8 gave it (go): a(data)
// is told the data of each event bound on a channel.
package go;

public interface a_2 {
    void a(String eventData);
}
