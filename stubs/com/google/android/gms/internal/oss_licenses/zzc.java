// Stand-in for play-services-oss-licenses' license entry (internal name zzc; not served): a = the
// library's name, shown in the license list.
package com.google.android.gms.internal.oss_licenses;

public class zzc {
    public final String a;

    public zzc(String name) {
        a = name;
    }

    @Override
    public String toString() {
        return a;
    }
}
