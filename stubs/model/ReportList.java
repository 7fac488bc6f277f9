package model;

import java.util.Collections;
import java.util.List;

/** Stand-in for the crash-report model's immutable list. */
public final class ReportList {
    public final List<?> items;

    public ReportList(List<?> items) {
        this.items = Collections.unmodifiableList(items);
    }
}
