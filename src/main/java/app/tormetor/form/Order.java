/*
 * Value holder for a field's order event: its index, plus whether it is the first and whether it
 * is the last entry, compared and hashed field by field.
 */
package app.tormetor.form;

import app.navigation.NavigationHelpers;

public final class Order extends FormFieldEvent {

    public final int value;
    public final boolean isFirst;
    public final boolean isLast;

    public Order(int i10, boolean z10, boolean z11) {
        this.value = i10;
        this.isFirst = z10;
        this.isLast = z11;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Order)) {
            return false;
        }
        Order order = (Order) obj;
        return this.value == order.value && this.isFirst == order.isFirst && this.isLast == order.isLast;
    }

    @Override
    public final int hashCode() {
        // For example, value 2, isFirst true and isLast false give ((2 * 31) + 1) * 31 + 0 = 1953.
        int i10 = ((this.value * 31) + (this.isFirst ? 1 : 0)) * 31;
        return i10 + (this.isLast ? 1 : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb2 = new StringBuilder("Order(value=");
        sb2.append(this.value);
        sb2.append(", isFirst=");
        sb2.append(this.isFirst);
        sb2.append(", isLast=");
        return NavigationHelpers.appendBooleanChar(sb2, this.isLast, ')');
    }
}
