package filter;

/** An item that a filter list can show and select: its id, name and colour. */
public interface Filterable {
    String getFilterId();

    String getFilterName();

    String getFilterColor();
}
