/*
 * Extends OnMapReadyCallbackStub and keeps the ParcelDelegate given at construction in a final
 * field.
 */
package app.parcel;

import app.map.callback.OnMapReadyCallbackStub;

public final class ParcelHolder extends OnMapReadyCallbackStub {

    public final ParcelDelegate delegate;

    public ParcelHolder(ParcelDelegate delegate) {
        this.delegate = delegate;
    }
}
