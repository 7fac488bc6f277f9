/*
 * Final step of the map load, turning the stored package into a plain success flag.
 */
package com.quaderel.data.storage.interactivemap;

import interactivemap2.InteractiveMapPackage;

import kotlin.jvm.functions.Function1;

/** A load that got through its storing step reports success. */
public final class InteractiveMapStorage$loadInteractiveMap$2 implements Function1<InteractiveMapPackage, Boolean> {
    public static final InteractiveMapStorage$loadInteractiveMap$2 INSTANCE = new InteractiveMapStorage$loadInteractiveMap$2();

    @Override
    public Boolean invoke(InteractiveMapPackage changes) {
        // The package is ignored; reaching this function is itself the success signal, so the
        // result is never false.
        return Boolean.TRUE;
    }
}
