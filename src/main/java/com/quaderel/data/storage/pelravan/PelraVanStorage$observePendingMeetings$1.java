package com.quaderel.data.storage.pelravan;

import business.matching.models.PelraVanMeetingWithUsers;
import com.quaderel.data.mapper.DataModelMapper;
import com.quaderel.domain.pelravan.model.PelraVanMeetingDomainModel;
import java.util.List;
import kotlin.jvm.functions.Function1;

public final class PelraVanStorage$observePendingMeetings$1 implements Function1<List<PelraVanMeetingWithUsers>, List<PelraVanMeetingDomainModel>> {
    @Override
    public List<PelraVanMeetingDomainModel> invoke(List<PelraVanMeetingWithUsers> meetings) {
        return DataModelMapper.INSTANCE.toDomainPelraVanMeetings(meetings);
    }
}
