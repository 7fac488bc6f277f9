package functional;

/**
 * A function of two arguments.
 *
 * @param <Data>         type of both arguments
 * @param <ScalarSolver> type of the result
 */
public interface BinaryOperation <Data, ScalarSolver> {


    /**
     * Both arguments share type Data, and the result type may differ.
     */
    ScalarSolver apply3(Data instance, Data instance1);
}
