/*
 * Progress state carrying no data, used through its single shared INSTANCE.
 */
package app.state.progress;

public final class EmptyProgressState extends ProgressState {
    public static final EmptyProgressState INSTANCE = new EmptyProgressState();
}
