package com.quaderel.data.storage.tormetor;

import java.util.List;

import com.quaderel.data.database.model.tormetor.TormeTorDB;
import com.quaderel.data.mapper.DataModelMapper;
import com.quaderel.domain.tormetor.model.TormeTorDomainModel;

import kotlin.jvm.functions.Function1;

import optional.BannerOptional;

/** The lead scanned from the user, or an empty optional when the user was not scanned yet. */
public final class TormeTorStorage$observeLead$1 implements Function1<List<TormeTorDB>, BannerOptional<TormeTorDomainModel>> {
    public static final TormeTorStorage$observeLead$1 INSTANCE = new TormeTorStorage$observeLead$1();

    @Override
    public BannerOptional<TormeTorDomainModel> invoke(List<TormeTorDB> scans) {
        if (scans.isEmpty()) {
            return new BannerOptional<>(null);
        }
        return new BannerOptional<>(DataModelMapper.INSTANCE.toDomainTormeTor(scans.get(0)));
    }
}
