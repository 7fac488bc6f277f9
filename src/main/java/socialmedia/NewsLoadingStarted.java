/*
 * Stateless action signalling that news loading began, shared as one instance.
 */
package socialmedia;

public final class NewsLoadingStarted extends SocialMediaAction {
    public static final NewsLoadingStarted instance = new NewsLoadingStarted();
}
