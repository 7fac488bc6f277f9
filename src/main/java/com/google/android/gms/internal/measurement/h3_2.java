package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import app.descriptor.FieldDescriptor;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * R8 merged several small classes under this name (Google's measurement package, with the app's
 * own helpers); the kind picks which one an instance is.
 * <ul>
 * <li>25: the parameters of an analytics event (Firebase Analytics' ParametersBuilder): c is the
 * event name, d the Bundle of parameters, t(key, value) adds one.</li>
 * <li>23: a builder of an app.descriptor.FieldDescriptor (firebase-encoders' FieldDescriptor.Builder):
 * c is the field name, d its property map, u(annotation) adds one, f() builds.</li>
 * <li>the one-argument form: a holder of one object in c, the map delegate handed to onMapReady or
 * the fragment that starts a login.</li>
 * <li>the three-argument form: a callback of the given kind over an owner (c) and a value (d); the
 * parts that use such callbacks give them their behaviour.</li>
 * </ul>
 */
public final class h3_2 {
    public static final int HOLDER = -1;
    public final Object c;
    public final Object d;
    public final int kind;

    public h3_2(String name, int kind) {
        this.kind = kind;
        this.c = name;
        this.d = kind == 23 ? new HashMap<Class<?>, Annotation>() : new Bundle();
    }

    public h3_2(Object held) {
        this.kind = HOLDER;
        this.c = held;
        this.d = null;
    }

    public h3_2(Object owner, Object value, int kind) {
        this.kind = kind;
        this.c = owner;
        this.d = value;
    }

    /** param(key, value) of an analytics event. */
    public void t(String key, String value) {
        ((Bundle) d).putString(key, value);
    }

    /** withProperty(annotation) of a field descriptor builder. */
    @SuppressWarnings("unchecked")
    public h3_2 u(Annotation property) {
        ((Map<Class<?>, Annotation>) d).put(property.annotationType(), property);
        return this;
    }

    /** build() of a field descriptor builder. */
    @SuppressWarnings("unchecked")
    public FieldDescriptor f() {
        Map<Class<?>, Annotation> properties = (Map<Class<?>, Annotation>) d;
        return new FieldDescriptor((String) c, properties.isEmpty()
                ? Collections.emptyMap() : Collections.unmodifiableMap(new HashMap<>(properties)));
    }
}
