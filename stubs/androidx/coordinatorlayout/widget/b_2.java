package androidx.coordinatorlayout.widget;

/** Stand-in for CoordinatorLayout.AttachedBehavior under its shipped name. */
public interface b_2 extends CoordinatorLayout.AttachedBehavior {
}
