package app.list.items;

/**
 * Marks the moderator screen that hosts the accesses list; its rows navigate from it.
 */
public interface ModeratorFragmentTag {
}
