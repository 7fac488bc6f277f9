package socialmedia;

/**
 * A state of the news and social media screen: loading, refreshing, more news, filters.
 */
public abstract class SocialMediaAction {
}
