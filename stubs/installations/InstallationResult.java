/*
 * Unlike Firebase's InstallationResponse, fields are public, with no builder or getters.
 */
package installations;

import com.google.firebase.installations.remote.InstallationResponse;

/** Stand-in for Firebase installations' response of a registration. */
public final class InstallationResult {
    public final String uri;
    public final String fid;
    public final String refreshToken;
    public final AuthToken authToken;
    public final InstallationResponse.ResponseCode responseCode;

    public InstallationResult(String uri, String fid, String refreshToken, AuthToken authToken,
            InstallationResponse.ResponseCode responseCode) {
        this.uri = uri;
        this.fid = fid;
        this.refreshToken = refreshToken;
        this.authToken = authToken;
        this.responseCode = responseCode;
    }
}
