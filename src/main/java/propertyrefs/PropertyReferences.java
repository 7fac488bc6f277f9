package propertyrefs;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KMutableProperty1;

/**
 * The property handles Kotlin hands to delegated properties (getValue/setValue), built for Java
 * classes that hold such delegates: owner class, property name and getter signature.
 */
public final class PropertyReferences {

    private PropertyReferences() {
    }

    public static KMutableProperty1 mutableProperty(Class owner, String name, String signature) {
        return Reflection.mutableProperty1(new MutablePropertyReference1Impl(owner, name, signature, 0));
    }

    public static KMutableProperty1 property(Class owner, String name, String signature) {
        return mutableProperty(owner, name, signature);
    }

    public static KMutableProperty1 createMutablePropertyReference(Class owner, String name, String signature) {
        return mutableProperty(owner, name, signature);
    }
}
