package com.quaderel.data.storage.resources;

import app.cyteza.CyteZaWithResources;

import kotlin.jvm.functions.Function1;

/** A load that got through its storing step reports success. */
public final class ResourcesStorage$loadResources$2 implements Function1<CyteZaWithResources, Boolean> {
    public static final ResourcesStorage$loadResources$2 INSTANCE = new ResourcesStorage$loadResources$2();

    @Override
    public Boolean invoke(CyteZaWithResources loaded) {
        return Boolean.TRUE;
    }
}
