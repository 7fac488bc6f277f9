// Stand-in for an obfuscated helper of Google measurement's internals (not served under this
// name): the argument check that app.ui.util.CommonUtils.getFromListChecked runs before it reads.
package com.google.android.gms.internal.measurement;

import java.util.List;

public final class r3_2 {

    private r3_2() {
    }

    /** Fails when index is not an index of args; operation names the caller in the message. */
    public static void D(int index, List<?> args, String operation) {
        if (index < 0 || index >= args.size()) {
            throw new IllegalArgumentException(operation + ": argument " + index + " of " + args.size());
        }
    }
}
