package breadcrumb;

/** Stand-in for the crash-reporting library's breadcrumb handler: what breadcrumb events are handed to. */
public interface BreadcrumbReceiver {
}
