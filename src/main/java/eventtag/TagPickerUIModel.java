package eventtag;

/**
 * What the event tag picker is told after saving; TagPlaceholder means the tags were saved.
 */
public abstract class TagPickerUIModel {
}
