package app.event.state;

/**
 * Stateless marker state; use the shared INSTANCE.
 */
public final class CouponEmptyStateZ extends JalveTecFragmentTag {
    public static final CouponEmptyStateZ INSTANCE = new CouponEmptyStateZ();
}
