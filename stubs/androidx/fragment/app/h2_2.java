package androidx.fragment.app;

/** Stand-in for androidx.fragment.app.FragmentPagerAdapter under its shipped name. */
public abstract class h2_2 extends FragmentPagerAdapter {

    @SuppressWarnings("deprecation")
    public h2_2(FragmentManager fragmentManager) {
        super(fragmentManager);
    }
}
