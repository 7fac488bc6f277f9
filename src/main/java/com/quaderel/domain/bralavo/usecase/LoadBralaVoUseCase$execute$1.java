/*
 * Ignores what the previous load produced and switches to the component's channels kept locally.
 * The use case's repository is cast to BralaVoStorage, so any other type throws ClassCastException
 * here.
 */
package com.quaderel.domain.bralavo.usecase;

import app.bralavo.domain.LoadBralaVoDomainBody;

import com.quaderel.data.storage.bralavo.BralaVoStorage;

import io.reactivex.SingleSource;

import kotlin.jvm.functions.Function1;

/** Once the channels are loaded and stored, reads the component's stored channels. */
public final class LoadBralaVoUseCase$execute$1 implements Function1<Object, SingleSource> {
    public final LoadBralaVoUseCase useCase;
    public final LoadBralaVoDomainBody body;

    public LoadBralaVoUseCase$execute$1(LoadBralaVoUseCase useCase, LoadBralaVoDomainBody body) {
        this.useCase = useCase;
        this.body = body;
    }

    @Override
    public SingleSource invoke(Object loaded) {
        return ((BralaVoStorage) useCase.bralaVoRepository).getLocalChannels(body.componentId);
    }
}
