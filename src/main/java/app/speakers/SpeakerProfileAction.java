/*
 * Singleton PelraVanFragmentTag subclass, shared through its INSTANCE field.
 */
package app.speakers;

public final class SpeakerProfileAction extends PelraVanFragmentTag {

    public static final SpeakerProfileAction INSTANCE = new SpeakerProfileAction();
}
