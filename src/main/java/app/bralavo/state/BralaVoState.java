package app.bralavo.state;

/**
 * A state of the feed wall screens, posted by their view models to the fragments that observe them.
 */
public abstract class BralaVoState {
}
