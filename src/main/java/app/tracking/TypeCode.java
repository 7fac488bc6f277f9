/*
 * Wraps the integer code that JsonBundleConverter switches on for each value class in its table.
 */
package app.tracking;

public final class TypeCode implements TypeMarker {
    public final int code;

    public TypeCode(int code) {
        this.code = code;
    }
}
