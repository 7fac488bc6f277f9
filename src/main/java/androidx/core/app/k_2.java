package androidx.core.app;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.quaderel.app.menu.SideNavigationManager;

import java.io.File;

import app.crashlytics.ReportBuilder;
import common.StoredReport;
import persistence.ReportFileStore;

/**
 * R8 lambda group (owner, id). Id 13: after a stored crash report was handed to the transport,
 * its file is deleted when that succeeded; the result tells whether it did. Id 20: a bottom tab
 * was selected; the owner is the SideNavigationManager, which handles it, and the tab change is
 * always accepted.
 */
public final class k_2 implements Continuation<Object, Object>, AHBottomNavigation.OnTabSelectedListener {
    public final Object owner;
    public final int id;

    public k_2(Object owner, int id) {
        this.owner = owner;
        this.id = id;
    }

    @Override
    public Object then(Task<Object> task) {
        if (!task.isSuccessful()) {
            return Boolean.FALSE;
        }
        StoredReport report = (StoredReport) task.getResult();
        File dir = ((ReportFileStore) ((ReportBuilder) owner).secondary).reportsDir;
        new File(dir, report.name).delete();
        return Boolean.TRUE;
    }

    @Override
    public boolean onTabSelected(int position, boolean wasSelected) {
        SideNavigationManager.onBottomTabSelected((SideNavigationManager) owner, position, wasSelected);
        return true;
    }
}
