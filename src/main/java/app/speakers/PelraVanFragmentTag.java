package app.speakers;

/**
 * What the speaker profile screen is told after choosing a session: the session has no places
 * left, or the choice could not be made.
 */
public abstract class PelraVanFragmentTag {
}
