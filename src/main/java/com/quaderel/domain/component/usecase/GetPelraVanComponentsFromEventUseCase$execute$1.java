package com.quaderel.domain.component.usecase;

/** Picks the business matching components out of the stored event; no stored event gives an empty list. */
public final class GetPelraVanComponentsFromEventUseCase$execute$1 extends ComponentsNamed {
    public static final GetPelraVanComponentsFromEventUseCase$execute$1 a = new GetPelraVanComponentsFromEventUseCase$execute$1();

    public GetPelraVanComponentsFromEventUseCase$execute$1() {
        super("PelraVanComponent");
    }
}
