/*
 * Second stage of a business-matching load. It ignores the session-load result it receives and
 * returns, as the next source, the meeting load for the component held in the request body.
 */
package com.quaderel.domain.pelravan.usecase;

import app.pelravan.LoadPelraVanDomainBody;
import app.pelravan.LoadPelraVanMeetingsDomainBody;

import com.quaderel.domain.component.info.ComponentInfoModelMapper;
import com.quaderel.domain.component.model.ComponentDomainModel;

import io.reactivex.SingleSource;

import kotlin.jvm.functions.Function1;

/** Once the sessions are loaded, loads the component's meetings of its business-matching type. */
public final class LoadPelraVanUseCase$execute$1 implements Function1<Object, SingleSource> {
    public final LoadPelraVanUseCase useCase;
    public final LoadPelraVanDomainBody body;

    public LoadPelraVanUseCase$execute$1(LoadPelraVanUseCase useCase, LoadPelraVanDomainBody body) {
        this.useCase = useCase;
        this.body = body;
    }

    @Override
    public SingleSource invoke(Object sessionsLoaded) {
        // The component gives the event id, component id and business-matching type, the same
        // three values LoadPelraVanMeetingsFromEventUseCase$execute$1 builds for each component.
        ComponentDomainModel component = body.component;
        return useCase.loadPelraVanMeetingsUseCase.execute(new LoadPelraVanMeetingsDomainBody(component.eventId, component.id,
                ComponentInfoModelMapper.INSTANCE.getPelraVanComponentInfo(component).getType()));
    }
}
