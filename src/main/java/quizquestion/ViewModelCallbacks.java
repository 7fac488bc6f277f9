/*
 * Single callback object standing in for many view model lambdas. It implements a reactive
 * consumer, a mapping function and a task success listener. lambdaId picks which static view model
 * method receives the incoming value together with the wrapped Function1. accept covers callbacks
 * without a result and apply covers mappings that return a value. onSuccess ignores the id
 * entirely.
 */
package quizquestion;

import com.quaderel.app.ui.event.quiz.question.QuizQuestionViewModel;
import com.quaderel.app.ui.event.tag.EventTagPickerViewModel;
import com.quaderel.app.ui.event.pelbenor.PelbeNorViewModel;
import com.quaderel.app.ui.event.taxi.summary.TaxiOrderSummaryViewModel;
import com.quaderel.app.ui.event.tickets.TicketsViewModel;
import com.quaderel.app.ui.event.treasurehunt.TreasureHuntViewModel;
import com.quaderel.app.ui.global.authorize.gdpr.GdprViewModel;

import kotlin.jvm.functions.Function1;

import reactive.Consumer;
import reactive.Function;

import tasks.OnSuccessListener;

public final class ViewModelCallbacks implements Consumer, Function, OnSuccessListener {
    // Selects which of the merged callback bodies runs.
    public final int lambdaId;
    /**
     * Passed on to every target method, or invoked directly by apply ids 16 and 28 and by
     * onSuccess.
     */
    public final Function1 function;

    /**
     * Both fields are final and there is no other state, so one instance behaves the same for
     * every value delivered to it.
     */
    public ViewModelCallbacks(int lambdaId, Function1 function) {
        this.lambdaId = lambdaId;
        this.function = function;
    }

    @Override
    public final void accept(Object obj) {
        int id = this.lambdaId;
        Function1 function = this.function;
        // Ids 6, 15, 16, 20, 21, 27 and 28 have no accept case. Like any id above 27 or below 0,
        // they fall to TreasureHuntViewModel.acceptError; for example id 27 reaches acceptError.
        switch (id) {
            case 0:
                // Each target is a static method that receives both the value and the function, so
                // what is done with them is decided there rather than here.
                QuizQuestionViewModel.acceptDeleteQuizSecond(obj, function);
                return;
            case 1:
                QuizQuestionViewModel.acceptObserveQuizQuestionsThird(obj, function);
                return;
            case 2:
                QuizQuestionViewModel.acceptObserveQuizQuestions(obj, function);
                return;
            case 3:
                QuizQuestionViewModel.acceptObserveQuizQuestionsSecond(obj, function);
                return;
            case 4:
                QuizQuestionViewModel.acceptSaveQuestionMoveInDirection(obj, function);
                return;
            case 5:
                QuizQuestionViewModel.acceptSaveQuestionMoveInDirectionSecond(obj, function);
                return;
            case 7:
                EventTagPickerViewModel.invokeLoadTagsAction(obj, function);
                return;
            case 8:
                EventTagPickerViewModel.invokeLoadTagsCallback(obj, function);
                return;
            case 9:
                EventTagPickerViewModel.invokeSendTagsResult(obj, function);
                return;
            case 10:
                EventTagPickerViewModel.invokeSendTagsError(obj, function);
                return;
            case 11:
                PelbeNorViewModel.dispatchSetParameters0(obj, function);
                return;
            case 12:
                PelbeNorViewModel.dispatchSetParameters1(obj, function);
                return;
            case 13:
                PelbeNorViewModel.dispatchPrizesComponent2(obj, function);
                return;
            case 14:
                PelbeNorViewModel.dispatchPrizesComponent3(obj, function);
                return;
            case 17:
                TaxiOrderSummaryViewModel.invokeObserveFormFields(obj, function);
                return;
            case 18:
                TaxiOrderSummaryViewModel.invokeGetMyProfileFirst(obj, function);
                return;
            case 19:
                TaxiOrderSummaryViewModel.invokeGetMyProfileSecond(obj, function);
                return;
            case 22:
                TicketsViewModel.invokeInitializeError(obj, function);
                return;
            case 23:
                TicketsViewModel.invokeInitializeSuccess(obj, function);
                return;
            case 24:
                TicketsViewModel.invokeLoadTicketsError(obj, function);
                return;
            case 25:
                TicketsViewModel.invokeLoadTicketsSuccess(obj, function);
                return;
            case 26:
                TreasureHuntViewModel.acceptSuccess(obj, function);
                return;
            default:
                // For example, a value delivered to an instance built with id 30 ends up here
                // together with the function.
                TreasureHuntViewModel.acceptError(obj, function);
                return;
        }
    }

    @Override
    public final Object apply(Object obj) {
        int id = this.lambdaId;
        Function1 function = this.function;
        // Only 6, 16, 20, 21 and 28 have cases; every other id, for example 15 or 27, runs
        // GdprViewModel.observeFieldsApply.
        switch (id) {
            case 6:
                return EventTagPickerViewModel.invokeLoadTagsMapper(obj, function);
            case 16:
                // The function's result is cast to String, so a non-String result throws
                // ClassCastException here; id 28 does the same.
                return (String) function.invoke(obj);
            case 20:
                return TaxiOrderSummaryViewModel.invokeOrderTaxiFirst(obj, function);
            case 21:
                return TaxiOrderSummaryViewModel.invokeOrderTaxiSecond(obj, function);
            case 28:
                return (String) function.invoke(obj);
            default:
                return GdprViewModel.observeFieldsApply(obj, function);
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        // lambdaId plays no part here: the value is passed to the function and the function's
        // return is discarded.
        Function1 function = this.function;
        function.invoke(obj);
    }
}
