/*
 * Immutable wrapper around one double, compared and hashed by value.
 */
package amount;

public final class Amount {
    public final double amount;

    public Amount(final double amount) {
        this.amount = amount;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof Amount)) return false;

        Amount other = (Amount) obj;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, matching the
        // bit pattern that hashCode uses.
        return Double.compare(this.amount, other.amount) == 0;
    }

    @Override
    public final int hashCode() {
        long temp = Double.doubleToLongBits(this.amount);
        return (int) (temp ^ (temp >>> 32));
    }

    @Override
    public final String toString() {
        return "Amount(amount=" + this.amount + ")";
    }
}
