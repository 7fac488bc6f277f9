// Stand-in for AHBottomNavigation's AHNotification (the served 2.2.0 is built on the old support
// library), with the field names the app writes: a = text, c = text colour, d = background colour
// (0 = the bar's default).
package com.aurelhubert.ahbottomnavigation.notification;

public class AHNotification {
    public String a;
    public int c;
    public int d;
}
