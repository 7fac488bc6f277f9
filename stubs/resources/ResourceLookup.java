// Stand-in for play-services-oss-licenses' resource locator under its renamed name (not served): the
// resources and package in which OssLicensesMenuActivity looks up its license layout by name.
package resources;

import android.content.res.Resources;

public class ResourceLookup {
    public final Resources resources;
    public final String packageName;

    public ResourceLookup(Resources resources, String packageName) {
        this.resources = resources;
        this.packageName = packageName;
    }
}
