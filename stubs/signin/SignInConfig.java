package signin;

/** Stand-in for Play services' sign-in options; a sign-in service is not rebuilt, only its default options. */
public final class SignInConfig {
    public static final SignInConfig DEFAULT = new SignInConfig();

    private SignInConfig() {
    }
}
