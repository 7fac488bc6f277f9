package ar;

import io.reactivex.Observable;

import nq.l_2;
import nq.q_2;

/** Stand-in for RxJava's ObservableEmpty (its INSTANCE, shipped as ar.o_2.a). */
public final class o_2 extends l_2<Object> {

    public static final o_2 a = new o_2();

    private o_2() {
    }

    @Override
    public void s(q_2 observer) {
        Observable.empty().subscribe(observer);
    }
}
