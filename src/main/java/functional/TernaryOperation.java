package functional;

/**
 * A function of three arguments.
 *
 * @param <R> type of the result
 */
public interface TernaryOperation<T1, T2, T3, R>  {


    /**
     * Each argument has its own type parameter, and R is returned.
     */
    R apply2(T1 data, T2 data1, T3 data2);
}
