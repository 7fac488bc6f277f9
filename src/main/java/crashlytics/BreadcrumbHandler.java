/*
 * Contract for objects that take a BreadcrumbReceiver to deliver breadcrumb events to.
 */
package crashlytics;

import breadcrumb.BreadcrumbReceiver;

public interface BreadcrumbHandler {
    void registerBreadcrumbHandler(BreadcrumbReceiver handler);
}
