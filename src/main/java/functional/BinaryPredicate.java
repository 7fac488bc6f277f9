package functional;

/**
 * A predicate (boolean-valued function) of two arguments.
 */
public interface BinaryPredicate<T, U> {


    /**
     * The two argument types may differ, unlike in BinaryOperation.
     */
    boolean test(T data, U data1);
}
