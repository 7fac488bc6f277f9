package co;

/** Stand-in for RxJava's Functions.EmptyConsumer under its shipped name: a consumer that does nothing. */
public final class e_2 implements io.reactivex.functions.Consumer<Object> {

    @Override
    public void accept(Object value) {
    }
}
