/*
 * Stateless action signalling a news refresh, exposed as one shared instance.
 */
package socialmedia;

public final class NewsRefreshing extends SocialMediaAction {
    public static final NewsRefreshing instance = new NewsRefreshing();
}
