/*
 * Turns the event's components into one Single that emits a list of meeting-load results. Each
 * component becomes a LoadPelraVanMeetingsDomainBody made from its event id, its id and its
 * business-matching type, and that body goes through LoadPelraVanMeetingsUseCase.
 */
package com.quaderel.domain.pelravan.usecase;

import java.util.List;

import app.pelravan.LoadPelraVanMeetingsDomainBody;

import com.quaderel.domain.component.info.ComponentInfoModelMapper;
import com.quaderel.domain.component.model.ComponentDomainModel;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleSource;

import kotlin.jvm.functions.Function1;

/** Loads the meetings of each of the event's business-matching components, one after another. */
public final class LoadPelraVanMeetingsFromEventUseCase$execute$1 implements Function1<List<ComponentDomainModel>, SingleSource<List<Object>>> {
    public final LoadPelraVanMeetingsFromEventUseCase useCase;

    public LoadPelraVanMeetingsFromEventUseCase$execute$1(LoadPelraVanMeetingsFromEventUseCase useCase) {
        this.useCase = useCase;
    }

    @Override
    public SingleSource<List<Object>> invoke(List<ComponentDomainModel> components) {
        // concatMapSingle starts the next load only after the previous one has emitted, so the
        // results keep the components' order. One failing load fails the whole list, and an empty
        // component list emits an empty list.
        return Observable.fromIterable(components)
                .concatMapSingle(component -> Single.wrap((SingleSource<Object>) useCase.loadPelraVanMeetingsUseCase.execute(new LoadPelraVanMeetingsDomainBody(
                        component.eventId, component.id, ComponentInfoModelMapper.INSTANCE.getPelraVanComponentInfo(component).getType()))))
                .toList();
    }
}
