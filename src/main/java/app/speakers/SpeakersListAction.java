/*
 * Singleton PelraVanFragmentTag subclass, shared through its INSTANCE field.
 */
package app.speakers;

public final class SpeakersListAction extends PelraVanFragmentTag {

    public static final SpeakersListAction INSTANCE = new SpeakersListAction();
}
