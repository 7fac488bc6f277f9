// Stand-in for an enum of Google measurement's internals (shipped as zzbl, whose name the served
// play-services-measurement gives a package-private class): the name of the operation whose
// arguments app.ui.util.CommonUtils.getFromListChecked checks.
package com.google.android.gms.internal.measurement;

public enum Operation {
}
