package telvaren;

/**
 * What the TelvaRen leaderboard screen is told to do: go back, go home, or open the prizes.
 */
public abstract class EventContext {
}
