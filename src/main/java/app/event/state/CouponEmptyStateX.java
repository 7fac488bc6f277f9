package app.event.state;

/**
 * Stateless marker state; use the shared INSTANCE.
 */
public final class CouponEmptyStateX extends JalveTecFragmentTag {
    public static final CouponEmptyStateX INSTANCE = new CouponEmptyStateX();
}
