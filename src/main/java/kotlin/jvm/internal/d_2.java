package kotlin.jvm.internal;

import functions.ClickListener;

public interface d_2 extends ClickListener {
    /**
     * Arity: the number of parameters the implementing function accepts.
     */
    public int getArity();
}
