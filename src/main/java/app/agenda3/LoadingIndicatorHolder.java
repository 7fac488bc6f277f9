/*
 * Wraps an agenda grid indicator as the loading kind of IndicatorHolder; a null indicator makes
 * the constructor throw.
 */
package app.agenda3;

import agenda.grid2.AgendaGridIndicatorUIModel;

import kotlin.jvm.internal.Intrinsics;

public final class LoadingIndicatorHolder extends IndicatorHolder {
    public LoadingIndicatorHolder(AgendaGridIndicatorUIModel indicator) {
        super(indicator);
        Intrinsics.checkNotNullParameter(indicator, "indicator");
    }
}
