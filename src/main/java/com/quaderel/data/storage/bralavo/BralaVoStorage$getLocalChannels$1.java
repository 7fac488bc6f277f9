/*
 * Maps a list of stored channel rows to domain channels with DataModelMapper.toIBralaVoChannels.
 * It holds no state and writes nothing.
 */
package com.quaderel.data.storage.bralavo;

import java.util.List;

import app.velvelix.BralaVoChannelDomainModel;

import com.quaderel.data.database.model.bralavo.BralaVoChannelDB;
import com.quaderel.data.mapper.DataModelMapper;

import kotlin.jvm.functions.Function1;

/** The stored channels as domain channels. */
public final class BralaVoStorage$getLocalChannels$1 implements Function1<List<BralaVoChannelDB>, List<BralaVoChannelDomainModel>> {

    @Override
    public List<BralaVoChannelDomainModel> invoke(List<BralaVoChannelDB> channels) {
        return DataModelMapper.INSTANCE.toIBralaVoChannels(channels);
    }
}
