/*
 * Wraps an agenda grid indicator as the empty-state kind of IndicatorHolder; a null indicator
 * makes the constructor throw.
 */
package app.agenda3;

import agenda.grid2.AgendaGridIndicatorUIModel;

import kotlin.jvm.internal.Intrinsics;

public final class EmptyIndicatorHolder extends IndicatorHolder {
    public EmptyIndicatorHolder(AgendaGridIndicatorUIModel indicator) {
        super(indicator);
        Intrinsics.checkNotNullParameter(indicator, "indicator");
    }
}
