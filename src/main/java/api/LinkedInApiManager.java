package api;

/**
 * The LinkedIn sign-in client, as the LinkedIn token interactor and the activity injector switch
 * name it (com.quaderel.data.rest.LinkedInManager names it apimanager.LinkedInApiManager); built
 * code calls no member on it.
 */
public interface LinkedInApiManager {
}
