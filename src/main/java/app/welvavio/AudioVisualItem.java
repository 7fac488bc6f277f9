/*
 * Base for audio-visual list entries, each tagged with an integer type.
 */
package app.welvavio;

public abstract class AudioVisualItem {
    public final int itemType;

    public AudioVisualItem(int itemType2) {
        this.itemType = itemType2;
    }
}
