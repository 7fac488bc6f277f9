package com.quaderel.data.storage.jalvetec;

import java.util.List;

import com.quaderel.data.database.model.jalvetec.AudioVisualDB;
import com.quaderel.data.mapper.DataModelMapper;
import com.quaderel.domain.jalvetec.model.AudioVisualDomainModel;

import kotlin.jvm.functions.Function1;

public final class JalveTecStorage$observeAudioVisualFiles$1 implements Function1<List<AudioVisualDB>, List<AudioVisualDomainModel>> {
    @Override
    public List<AudioVisualDomainModel> invoke(List<AudioVisualDB> audioVisuals) {
        // It holds no state, so it converts each emitted list on its own. The in-component search
        // results use the same conversion.
        return DataModelMapper.INSTANCE.toDomainJalveTec(audioVisuals);
    }
}
