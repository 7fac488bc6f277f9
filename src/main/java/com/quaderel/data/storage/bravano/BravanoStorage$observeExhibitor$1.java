package com.quaderel.data.storage.bravano;

import bravano.ExhibitorWithJoins;

import com.quaderel.data.mapper.DataModelMapper;

import kotlin.jvm.functions.Function1;

import vk.ExhibitorIdParams;

/** Turns the exhibitor with its joined rows into the domain exhibitor of the params' event. */
public final class BravanoStorage$observeExhibitor$1 implements Function1<ExhibitorWithJoins, Object> {
    public final ExhibitorIdParams params;

    public BravanoStorage$observeExhibitor$1(ExhibitorIdParams params) {
        this.params = params;
    }

    @Override
    public Object invoke(ExhibitorWithJoins exhibitor) {
        return DataModelMapper.INSTANCE.toDomainExhibitorWithJoins(exhibitor, params.eventId);
    }
}
