package app.state.progress;

/** A request's progress as a screen shows it; EmptyProgressState is the finished request. */
public abstract class ProgressState {
}
