package service;

/**
 * Stand-in for the LinkedIn sign-in API that app.di.LinkedInRetrofitProvider creates over LinkedIn's
 * address and RestServiceProvider hands to the LinkedIn client; LinkedIn is not rebuilt, and no
 * built code calls an endpoint on it (the app's own client, com.quaderel.data.rest.LinkedInManager
 * over app.network.api.RestLinkedInApi, waits outside the build on its mapping adapter).
 */
public interface LinkedInService {
}
