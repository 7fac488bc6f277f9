package installations;

/** Stand-in for Firebase installations' auth token. */
public interface AuthToken {
}
