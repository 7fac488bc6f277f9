/*
 * Stateless placeholder item for the tag picker, shared through INSTANCE.
 */
package eventtag;

public final class TagPlaceholder extends TagPickerUIModel {

    public static final TagPlaceholder INSTANCE = new TagPlaceholder();
}
