/*
 * Wraps a Kotlin one-argument function so it can be passed where RxJava expects a Function or a
 * Consumer. As a Function it returns the wrapped function's result. As a Consumer, the kind chosen
 * at construction decides whether the event goes straight to the function or to one of the quiz
 * view model's static handlers along with the function.
 */
package app.callbacks;

import com.quaderel.app.ui.event.quiz.QuizViewModel;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import kotlin.jvm.functions.Function1;

public final class AppLambdaAdapter implements Function, Consumer {
    // Selects which wrapped callback this instance stands for.
    public final int kind;
    /**
     * Callback applied to each event; accept drops whatever it returns.
     */
    public final Function1 function;

    public AppLambdaAdapter(final int kind, final Function1 function) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public void accept(Object event) {
        // Kinds 0 and 1 call the function directly, while 2 to 10 route to a handler, so kind 4
        // calls onQuizNext(event, function); any other value, negative or above 10, lands in
        // onResultError.
        switch (this.kind) {
            case 0:
                this.function.invoke(event);
                return;
            case 1:
                this.function.invoke(event);
                return;
            case 2:
                QuizViewModel.onQuizListNext(event, this.function);
                return;
            case 3:
                QuizViewModel.onQuizListError(event, this.function);
                return;
            case 4:
                QuizViewModel.onQuizNext(event, this.function);
                return;
            case 5:
                QuizViewModel.onQuizError(event, this.function);
                return;
            case 6:
                QuizViewModel.onQuestionsNext(event, this.function);
                return;
            case 7:
                QuizViewModel.onQuestionsError(event, this.function);
                return;
            case 8:
                QuizViewModel.onAnswerNext(event, this.function);
                return;
            case 9:
                QuizViewModel.onAnswerError(event, this.function);
                return;
            case 10:
                QuizViewModel.onResultNext(event, this.function);
                return;
            default:
                QuizViewModel.onResultError(event, this.function);
                return;
        }
    }

    @Override
    public Object apply(Object event) {
        // Ignores kind, so every instance maps an event to whatever the function returns.
        return this.function.invoke(event);
    }
}
