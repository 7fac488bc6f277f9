// Stand-in for firebase-components' Lazy under its shipped name: the value is made by the given
// provider on the first get() and kept.
package c5;

import java.util.concurrent.Callable;

public final class m_2 {
    private final Callable<?> provider;
    private volatile Object value;

    public m_2(Callable<?> provider) {
        this.provider = provider;
    }

    public Object get() {
        Object result = value;
        if (result == null) {
            synchronized (this) {
                result = value;
                if (result == null) {
                    try {
                        result = provider.call();
                    } catch (Exception e) {
                        throw new IllegalStateException(e);
                    }
                    value = result;
                }
            }
        }
        return result;
    }
}
