package persistence;

import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import model.ReportStoreConfig;

/** Stand-in for the crash-reporting library's report store: one file a finished report, in a directory. */
public final class ReportFileStore {
    /** Report files in name order. */
    public static final Comparator<File> fileComparator = (a, b) -> a.getName().compareTo(b.getName());

    public final File reportsDir;
    public final ReportStoreConfig config;

    public ReportFileStore(File reportsDir, ReportStoreConfig config) {
        this.reportsDir = reportsDir;
        this.config = config;
    }

    /** The files in dir that the filter accepts (all of them for a null filter); empty if dir is missing. */
    public static List<File> listFiles(File dir, FilenameFilter filter) {
        File[] files = filter == null ? dir.listFiles() : dir.listFiles(filter);
        List<File> list = new ArrayList<>();
        if (files != null) {
            Collections.addAll(list, files);
        }
        return list;
    }

    public ArrayList<File> getReportFiles() {
        ArrayList<File> files = new ArrayList<>(listFiles(reportsDir, null));
        Collections.sort(files, fileComparator);
        return files;
    }

    public static String readText(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }
}
