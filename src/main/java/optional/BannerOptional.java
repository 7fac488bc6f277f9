/*
 * Wraps one value that may be null, with value equality. Two instances are equal when their values
 * are equal, two nulls included, whatever the type parameter. A null value hashes to 0 and prints
 * as Optional(value=null).
 */
package optional;

import kotlin.jvm.internal.Intrinsics;

public final class BannerOptional<T>
{

    public final T value;

    public BannerOptional(T value)
    {
        this.value = value;
    }

    public final boolean equals(Object other)
    {
        if (this == other)
        {
            return true;
        }
        else if (!(other instanceof BannerOptional))
        {
            return false;
        }
        else
        {
            BannerOptional that = (BannerOptional)other;

            return Intrinsics.areEqual(this.value, that.value);
        }
    }

    public final int hashCode()
    {
        T current = this.value;

        return current == null ? 0 : current.hashCode();
    }

    public final String toString()
    {
        return "Optional(value=" + this.value + ")";
    }

}
