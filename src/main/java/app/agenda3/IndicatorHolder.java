/*
 * Base holder that keeps one agenda grid indicator in a final field for its subclasses.
 */
package app.agenda3;

import agenda.grid2.AgendaGridIndicatorUIModel;

public abstract class IndicatorHolder {
    public final AgendaGridIndicatorUIModel indicator;

    public IndicatorHolder(AgendaGridIndicatorUIModel indicator) {
        this.indicator = indicator;
    }
}
