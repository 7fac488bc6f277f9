package com.quaderel.domain.component.usecase;

/** Picks the resources components out of the stored event; no stored event gives an empty list. */
public final class GetResourcesComponentsFromEventUseCase$execute$1 extends ComponentsNamed {
    public static final GetResourcesComponentsFromEventUseCase$execute$1 a = new GetResourcesComponentsFromEventUseCase$execute$1();

    public GetResourcesComponentsFromEventUseCase$execute$1() {
        super("WwwResourcesComponent");
    }
}
