package com.quaderel.data.storage.resources;

import app.cyteza.CyteZaWithResources;

import vr.l_2;

/** A load that got through its storing step reports success. */
public final class ResourcesStorage$loadResources$2 implements l_2<CyteZaWithResources, Boolean> {
    public static final ResourcesStorage$loadResources$2 INSTANCE = new ResourcesStorage$loadResources$2();

    @Override
    public Boolean invoke(CyteZaWithResources loaded) {
        return Boolean.TRUE;
    }
}
