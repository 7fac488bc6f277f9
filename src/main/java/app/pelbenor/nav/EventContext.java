package app.pelbenor.nav;

/**
 * What the fair-specials leader board screen is told: a refresh ended (RefreshDone, RefreshFailed) or the prizes
 * open (NavigateToPrizes).
 */
public abstract class EventContext {
}
