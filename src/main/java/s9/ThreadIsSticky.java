/*
 * Immutable ThreadItemState variant that holds whether a thread is sticky; instances with the same
 * flag are equal.
 */
package s9;

import app.navigation.NavigationHelpers;

public final class ThreadIsSticky extends ThreadItemState {
    public final boolean isSticky;

    public ThreadIsSticky(boolean isSticky) {
        super();
        this.isSticky = isSticky;
    }


    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ThreadIsSticky)) {
            return false;
        }
        return this.isSticky == ((ThreadIsSticky) other).isSticky;
    }


    @Override // java.lang.Object
    public final int hashCode() {
        // Only two hash values exist: 1 for sticky and 0 otherwise.
        return this.isSticky ? 1 : 0;
    }


    @Override // java.lang.Object
    public final String toString() {
        // Prints ThreadIsSticky(isSticky=true) or ThreadIsSticky(isSticky=false).
        return NavigationHelpers.appendBooleanChar(new StringBuilder("ThreadIsSticky(isSticky="), this.isSticky, ')');
    }
}
