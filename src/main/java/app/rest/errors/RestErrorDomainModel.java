/*
 * Immutable error value pairing a code and a message, both required non-null by the constructor;
 * two errors are equal only when both strings match by content.
 */
package app.rest.errors;

import kotlin.jvm.internal.Intrinsics;

public final class RestErrorDomainModel {
    public final String code;
    public final String message;
    
    public RestErrorDomainModel(String code, String message) {
        Intrinsics.checkNotNullParameter(code, "code");
        Intrinsics.checkNotNullParameter(message, "message");
        this.code = code;
        this.message = message;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else {
            if (object instanceof RestErrorDomainModel) {
                RestErrorDomainModel restErrorDomainModel = (RestErrorDomainModel) object;
                if (!Intrinsics.areEqual(code, restErrorDomainModel.code)) {
                    return false;
                } else {
                    if (!Intrinsics.areEqual(message, restErrorDomainModel.message)) {
                        return false;
                    } else {
                        return true;
                    }
                }
            } else {
                return false;
            }
        }
    }

    public int hashCode() {
        // No null checks are needed here because the constructor rejects null for each field; code
        // is weighted by 31, so swapping the two strings usually changes the hash.
        return code.hashCode() * 31 + message.hashCode();
    }

    public String toString() {
        return "RestErrorDomainModel(code=" + code + ", message=" + message + ")";
    }
}
