// Stand-in for Google Play services' argument checks (Preconditions, shipped as
// validation.Checks): checkNotEmpty fails on a null or empty string.
package validation;

public final class Checks {
    private Checks() {
    }

    public static String checkNotEmpty(String value) {
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return value;
    }
}
