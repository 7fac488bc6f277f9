/*
 * Ignores whatever the previous step produced and always returns true. One shared, field-free
 * instance is kept in field a.
 */
package com.quaderel.data.storage.bralavo;

import kotlin.jvm.functions.Function1;

/** The channel was removed locally. */
public final class BralaVoStorage$deleteLocalChannel$2 implements Function1<Object, Boolean> {
    public static final BralaVoStorage$deleteLocalChannel$2 a = new BralaVoStorage$deleteLocalChannel$2();

    @Override
    public Boolean invoke(Object result) {
        return Boolean.TRUE;
    }
}
