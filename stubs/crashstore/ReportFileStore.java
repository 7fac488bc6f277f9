// Stand-in for Crashlytics' store of report files (internals, not served): the files of one folder.
package crashstore;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public final class ReportFileStore {
    private final File folder;

    public ReportFileStore(File folder) {
        this.folder = folder;
    }

    public ArrayList<File> listReportFiles() {
        File[] files = folder.listFiles();
        return files == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(files));
    }
}
