/*
 * Shortens stack traces longer than 1024 elements, while shorter traces pass through unchanged.
 * When a trace is too long, each configured filter is tried on the full trace until one result
 * fits within the limit. A limiter built for the same length then trims whatever is still too
 * long.
 */
package app.stacktrace;

import app.trimming.StackTraceLimiter;

public final class StackTraceFilterChain implements StackTraceFilter {

    public final int maxLength = 1024;

    public final StackTraceFilter[] filters;
    public final StackTraceLimiter limiter;

    public StackTraceFilterChain(StackTraceFilter... filters) {
        this.filters = filters;
        this.limiter = new StackTraceLimiter(maxLength, 1);
    }

    @Override
    public StackTraceElement[] filter(StackTraceElement[] items) {
        if (items.length <= maxLength) {
            return items;
        }

        // Each filter is applied to the original trace until one result is short enough.
        StackTraceElement[] filteredItems = items;
        for (StackTraceFilter filter : filters) {
            if (filteredItems.length <= maxLength) {
                break;
            }
            filteredItems = filter.filter(items);
        }

        // This is reached when no filters were given, or when the last filter tried still returned
        // more than 1024 elements.
        if (filteredItems.length > maxLength) {
            filteredItems = limiter.limit(filteredItems);
        }

        return filteredItems;
    }
}
