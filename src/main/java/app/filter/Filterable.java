package app.filter;

/** An item that a filter list shows and matches: its id, its shown name and its colour ("#RRGGBB"). */
public interface Filterable {

    String getFilterId();

    String getFilterName();

    String getFilterColor();
}
