package app.navigation.taxi;

/**
 * Stateless state marker, used as one shared instance.
 */
public final class ShowError extends BannerActivityTag {

    public static final ShowError INSTANCE = new ShowError();
}
