/*
 * Holds one shared reflection factory and forwards class and property-reference lookups to it. The
 * static initializer runs once, on first use of the class. It tries to create the full
 * implementation reflectively. If the cast, instantiation or access fails, it keeps the plain
 * factory. Methods a, b and c each delegate a single call to that factory.
 */
package kotlin.jvm.internal;

import kotlin.reflect.KClass;
import kotlin.reflect.KProperty1;
import kotlin.reflect.KMutableProperty1;

import kotlin.reflect.jvm.internal.ReflectionFactoryImpl;

public abstract class h_2 {
    public static final ReflectionFactory a;

    static {
        ReflectionFactory reflectionFactory = null;
        try {
            // newInstance needs a public no-argument constructor; the cast then checks that the
            // result really is a ReflectionFactory.
            reflectionFactory = (ReflectionFactory) ReflectionFactoryImpl.class.newInstance();
        } catch (ClassCastException | InstantiationException | IllegalAccessException e) {
            // Falls back to the factory without full reflection below.
        }
        a = reflectionFactory == null ? new ReflectionFactory() : reflectionFactory;
    }

    public static KClass a(final Class clazz) {
        return a.getOrCreateKotlinClass(clazz);
    }

    public static KMutableProperty1 b(final MutablePropertyReference1 mutablePropertyReference1) {
        return a.mutableProperty1(mutablePropertyReference1);
    }

    public static KProperty1 c(final PropertyReference1 propertyReference1) {
        return a.property1(propertyReference1);
    }
}
