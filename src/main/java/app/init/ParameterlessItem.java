/*
 * Holds a mutable shared LoadingScreenObserver config next to a fixed default built once at class
 * load.
 */
package app.init;

import app.observer.LoadingScreenObserver;

public abstract class ParameterlessItem {
    public static LoadingScreenObserver config;
    public static final LoadingScreenObserver DEFAULT_CONFIG = new LoadingScreenObserver(null, null, null, 21);
}
