/*
 * A task run for an AdminPanelFragmentTag owner, with its behaviour picked by type. Type 0 takes a
 * map from each Client to its callbacks and checks availability. It reports a failing code through
 * a posted ResultTask, or else starts sign-in when requested, connects each available client and
 * posts ResultCallbacks for each unavailable one. Any other type takes a list of clients and
 * stores scopes derived from the owner's client settings on the manager state. It then asks each
 * client for its remote service with the owner's account accessor and those scopes.
 */
package api.internal;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import apis.Api;
import apis.Client;
import client.ClientSettings;
import client.ConnectionReportCallbacks;
import app.navigation.NavigationHelpers;
import signin.SignInClient;
import support.AvailabilityResolver;

public final class ConnectTask extends ConnectTaskBase {

    /**
     * 0 selects the availability-and-connect path, and every other value selects the
     * remote-service path.
     */
    public final int type;

    public final AdminPanelFragmentTag owner;
    /**
     * For type 0 this is a map from Client to ServiceBindingListener; for the other types it is a
     * list of Client.
     */
    public final Object data;

    public ConnectTask(AdminPanelFragmentTag adminPanelFragmentTag, Object data, int type) {
        super(adminPanelFragmentTag);
        this.type = type;
        this.owner = adminPanelFragmentTag;
        this.data = data;
    }

    @Override // api.internal.ConnectTaskBase
    public final void execute() {
        Set scopes;
        int type = this.type;
        int index = 0;
        Object data = this.data;
        AdminPanelFragmentTag adminPanelFragmentTag = this.owner;
        switch (type) {
            case 0: {
                AvailabilityResolver availabilityResolver = new AvailabilityResolver(adminPanelFragmentTag.availabilityChecker);
                ArrayList requiredClients = new ArrayList();
                ArrayList optionalClients = new ArrayList();
                Map map = (Map) data;
                for (Client client : (Set<Client>) map.keySet()) {
                    client.requiresSignIn();
                    // The listener's optional flag sorts each client into the required or the
                    // optional list.
                    if (!((ServiceBindingListener) map.get(client)).optional) {
                        requiredClients.add(client);
                    } else {
                        optionalClients.add(client);
                    }
                }
                Context context = adminPanelFragmentTag.context;
                // -1 is kept when the chosen list is empty, so an owner with no clients at all
                // reaches the failure branch with ConnectionResult code -1.
                int availability = -1;
                // When any required clients exist they decide alone, and optional ones are
                // consulted only when none are required.
                if (requiredClients.isEmpty()) {
                    // Stop at the first optional client that is available
                    int size = optionalClients.size();
                    // The first available optional client ends the search: with results 2, 0, 5
                    // the loop stops after the second and leaves 0, and if none returns 0 the last
                    // code tried is kept.
                    do {
                        if (index >= size) {
                            break;
                        }
                        availability = availabilityResolver.getClientAvailability(context, (Client) optionalClients.get(index));
                        index++;
                    } while (availability != 0);
                } else {
                    // Stop at the first required client that is not available
                    int size2 = requiredClients.size();
                    // The first unavailable required client ends the search: with results 0, 3, 0
                    // the loop stops at 3, which then fails the connect.
                    while (index < size2) {
                        availability = availabilityResolver.getClientAvailability(context, (Client) requiredClients.get(index));
                        index++;
                        if (availability != 0) {
                            break;
                        }
                    }
                }
                ApiClient apiClient = adminPanelFragmentTag.apiClient;
                // A nonzero code is handed to a posted ResultTask, which fails the owner with it;
                // nothing is connected.
                if (availability != 0) {
                    apiClient.postTask(new ResultTask(this, adminPanelFragmentTag, new ConnectionResult(availability, null)));
                    return;
                }
                // Sign-in is started only after the availability check has passed.
                if (adminPanelFragmentTag.signInRequested) {
                    SignInClient signInClient = adminPanelFragmentTag.signInClient;
                    if (signInClient != null) {
                        signInClient.connect();
                    }
                }
                for (Client client : (Set<Client>) map.keySet()) {
                    ConnectionReportCallbacks callbacks = (ConnectionReportCallbacks) map.get(client);
                    client.requiresSignIn();
                    // Availability is checked again for every client in the map, optional ones
                    // included, so an unavailable optional client has its callbacks posted instead
                    // of being connected.
                    if (availabilityResolver.getClientAvailability(context, client) != 0) {
                        apiClient.postTask(new ResultCallbacks(adminPanelFragmentTag, callbacks));
                    } else {
                        client.connect(callbacks);
                    }
                }
                return;
            }
            default: {
                ApiClient apiClient2 = adminPanelFragmentTag.apiClient;
                ApiManagerState apiManagerState = apiClient2.clientImpl;
                ClientSettings clientSettings = adminPanelFragmentTag.clientSettings;
                // Without client settings, no scopes are used.
                if (clientSettings == null) {
                    scopes = Collections.emptySet();
                } else {
                    HashSet hashSet = new HashSet(clientSettings.scopes);
                    Map apiSettings = clientSettings.apiSettings;
                    for (Api api : (Set<Api>) apiSettings.keySet()) {
                        if (!apiClient2.connectionResults.containsKey(api.clientKey)) {
                            NavigationHelpers.requireNull(apiSettings.get(api));
                            throw null;
                        }
                    }
                    scopes = hashSet;
                }
                // Scopes are stored before the loop because each client reads them back from the
                // manager state.
                apiManagerState.scopes = scopes;
                List list = (ArrayList) data;
                int size3 = list.size();
                for (; index < size3; index++) {
                    ((Client) list.get(index)).getRemoteService(adminPanelFragmentTag.accountAccessor, apiClient2.clientImpl.scopes);
                }
                return;
            }
        }
    }
}
