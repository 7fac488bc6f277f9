/*
 * Immutable pairing of a name with a property map, compared and hashed by both.
 */
package app.descriptor;

import com.google.android.gms.internal.measurement.h3_2;

import java.util.Collections;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public final class FieldDescriptor {
    @NotNull
    public final String name;

    @NotNull
    public final Map properties;

    public FieldDescriptor(@NotNull String name, @NotNull Map properties) {
        this.name = name;
        this.properties = properties;
    }

    public final boolean equals(Object o) {
        if(this == o)
            return true;

        if(!(o instanceof FieldDescriptor))
            return false;

        FieldDescriptor fieldDescriptor = (FieldDescriptor)o;
        return this.name.equals(fieldDescriptor.name) &&
                this.properties.equals(fieldDescriptor.properties);
    }

    public final int hashCode() {
        // For name "x" and an empty map the hash is 120 * 31 + 0 = 3720.
        return this.name.hashCode() * 31 + this.properties.hashCode();
    }

    @NotNull
    public final String toString() {
        // Only the map's values are printed, not its keys; for an empty map the text ends with
        // properties=[]}.
        return "FieldDescriptor{name=" + this.name + ", properties=" + this.properties.values() + "}";
    }

    @NotNull
    public static FieldDescriptor b(@NotNull String name) {
        return new FieldDescriptor(name, Collections.emptyMap());
    }

    @NotNull
    public static h3_2 a(@NotNull String name) {
        return new h3_2(name, 23);
    }
}
