package app.filter;

/** An item filtered in several categories: the id it holds in the given category. */
public interface CategoryFilterable {

    String getFilterIdForCategory(int categoryId);
}
