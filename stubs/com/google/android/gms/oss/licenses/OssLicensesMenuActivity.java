// Stand-in for play-services-oss-licenses' OssLicensesMenuActivity (not served), with the field names
// the app's merged license adapter (agenda2/SpinnerAdapter) reads: g = where the license layout is
// looked up, s = the license list loader. The app does not start this activity.
package com.google.android.gms.oss.licenses;

import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import builders.Builder;
import resources.ResourceLookup;

public class OssLicensesMenuActivity extends AppCompatActivity {
    public ResourceLookup g;
    public Builder s;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        g = new ResourceLookup(getResources(), getPackageName());
        s = new Builder();
    }
}
