// Stand-in for a package-private enum of Google measurement's internals (not usable from the app):
// the name of the operation whose arguments app.ui.util.CommonUtils.getFromListChecked checks.
package com.google.android.gms.internal.measurement;

public enum zzbl {
}
