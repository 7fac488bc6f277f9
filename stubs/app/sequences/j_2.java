package app.sequences;

import java.util.Iterator;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

/**
 * Stand-in for Kotlin's GeneratorSequence (generateSequence(seed, next)) under its shipped name:
 * c gives the first item, b the item after a given one; null ends the sequence. GeneratorIterator
 * walks it.
 */
public final class j_2<T> implements Sequence<T> {

    public final Function0<T> c;
    public final Function1<T, T> b;

    public j_2(Function0<T> c, Function1<T, T> b) {
        this.c = c;
        this.b = b;
    }

    @Override
    public Iterator<T> iterator() {
        return new GeneratorIterator<T>(this);
    }
}
