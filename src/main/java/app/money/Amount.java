/*
 * Wraps one double as an immutable value whose equality and hash both follow the double's bit
 * pattern.
 */
package app.money;

public final class Amount {
    public final double amount;

    public Amount(double d) {
        this.amount = d;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Amount)) {
            return false;
        }
        // Double.compare counts NaN as equal to NaN and 0.0 as unequal to -0.0, so equality agrees
        // with the bit-based hash below.
        return Double.compare(this.amount, ((Amount) obj).amount) == 0;
    }

    public final int hashCode() {
        long doubleToLongBits = Double.doubleToLongBits(this.amount);
        return (int) (doubleToLongBits ^ (doubleToLongBits >>> 32));
    }

    public final String toString() {
        return "Amount(amount=" + this.amount + ')';
    }
}
