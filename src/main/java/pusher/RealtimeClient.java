/*
 * Sets up a realtime socket connection for an API key and offers channel lookup and unsubscribe
 * through the holder's channel registry. The constructor creates the connection under the holder's
 * lock, then makes the registry listen for CONNECTED on that connection only. The public lookup
 * refuses names that start with private- or presence-.
 */
package pusher;

import channels.ChannelHandle;
import channels.ChannelRegistry;
import channels.ChannelTask;

import com.pusher.client.connection.ConnectionState;

import connection.Connection;

import factory.ConnectionHolder;

import java.net.URISyntaxException;
import java.util.Set;

import websocket.SocketConnection;

public final class RealtimeClient
{

    public final ConnectionHolder connectionHolder;
    public final ChannelRegistry channelRegistry;
    public final SocketConnection connection;

    /**
     * A null or empty key fails before any connection is built. A URISyntaxException from
     * options.buildUrl is rethrown as IllegalArgumentException, with the original exception as its
     * cause.
     */
    public RealtimeClient(String apiKey, ClientOptions options)
    {
        ConnectionHolder holder = new ConnectionHolder();
        if (apiKey == null || apiKey.length() == 0)
        {
            throw new IllegalArgumentException("API Key cannot be null or empty");
        }
        this.connectionHolder = holder;
        SocketConnection created;
        // The connection is created only when the holder has none, and it is read back under the
        // same lock, so the holder ends up with a single connection.
        synchronized (this.connectionHolder)
        {
            if (this.connectionHolder.connection == null)
            {
                try
                {
                    this.connectionHolder.connection = new SocketConnection(options.buildUrl(apiKey), options.connectionConfig, this.connectionHolder);
                }
                catch (URISyntaxException e)
                {
                    throw new IllegalArgumentException("Failed to initialise connection", e);
                }
            }
            created = this.connectionHolder.connection;
        }
        this.connection = created;
        this.channelRegistry = this.connectionHolder.getChannelRegistry();
        if (created == null)
        {
            throw new IllegalArgumentException("Cannot construct ChannelManager with a null connection");
        }

        // Move the registry's "connected" listener from the previous connection to the new one
        Connection previous = this.channelRegistry.connection;
        // Without this removal, the registry would receive CONNECTED events from both the old and
        // the new connection.
        if (previous != null)
        {
            ((Set)((SocketConnection)previous).listeners.get(ConnectionState.CONNECTED)).remove(this.channelRegistry);
        }
        this.channelRegistry.connection = created;
        ((Set)created.listeners.get(ConnectionState.CONNECTED)).add(this.channelRegistry);
    }

    public final ChannelHandle getPublicChannel(String channelName)
    {
        ChannelRegistry registry = this.channelRegistry;

        if (channelName.startsWith("private-"))
        {
            throw new IllegalArgumentException("Please use the getPrivateChannel method");
        }
        if (channelName.startsWith("presence-"))
        {
            throw new IllegalArgumentException("Please use the getPresenceChannel method");
        }
        return (ChannelHandle)registry.channels.get(channelName);
    }

    public final void unsubscribe(String channelName)
    {
        ChannelRegistry registry = this.channelRegistry;

        // The channel is removed whatever the connection state, and an unknown name does nothing.
        // The ChannelTask with 1 is posted to the event queue only while the socket is CONNECTED.
        if (channelName == null)
        {
            throw new IllegalArgumentException("Cannot unsubscribe from null channel");
        }
        else
        {
            ChannelHandle channel = (ChannelHandle)registry.channels.remove(channelName);

            if (channel != null && ((SocketConnection)registry.connection).state == ConnectionState.CONNECTED)
            {
                registry.eventQueue.post(new ChannelTask(registry, channel, 1));
            }
        }
    }

}
