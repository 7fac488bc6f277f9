package nq;

import io.reactivex.SingleEmitter;

/**
 * Stand-in for io.reactivex.SingleOnSubscribe under its shipped name, whose subscribe takes the
 * shipped emitter type.
 */
public interface x_2<T> extends io.reactivex.SingleOnSubscribe<T> {

    void subscribe(v_2<T> emitter) throws Exception;

    @Override
    default void subscribe(SingleEmitter<T> emitter) throws Exception {
        subscribe(v_2.of(emitter));
    }
}
