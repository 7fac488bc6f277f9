package model;

/** Stand-in for the crash-report model's report store settings (a crash-reporting library internal). */
public interface ReportStoreConfig {
}
