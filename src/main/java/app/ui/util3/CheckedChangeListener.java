/*
 * Sends a compound button's checked-state change to one of two targets, chosen by mode. Mode 0
 * hands the new state to a stored one-argument function. Any other mode treats the target as a
 * radio quiz answer view. Only when the button becomes checked does it send a response carrying
 * that view's answer id to the quiz host's view model.
 */
package app.ui.util3;

import android.widget.CompoundButton;

import com.quaderel.app.ui.event.quiz.question.QuizQuestionFragment;
import com.quaderel.app.ui.widget.TextButton;

import app.ui.util.CommonUtils;

import kotlin.jvm.functions.Function1;

import app.quiz3.QuizHostCallback;
import app.quiz3.RadioQuizAnswerView;

import app.quiz.QuizResponseDomainModel;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener
{
    public final int mode;
    /**
     * Its type must match mode, a Function1 for mode 0 and a RadioQuizAnswerView otherwise, or the
     * cast in onCheckedChanged throws ClassCastException.
     */
    public final Object target;

    public CheckedChangeListener( Object listener, int i )
    {
        this.mode = i;
        this.target = listener;
    }

    @Override
    public void onCheckedChanged( CompoundButton buttonView, boolean isChecked )
    {
        switch ( this.mode ) {
            case 0: {
                Function1 listener = (Function1) this.target;
                int classInit = TextButton.DEFAULT_VALUE;
                CommonUtils.requireParameter( listener, "$listener" );
                listener.invoke( isChecked );
                return;
            }
            default:
                QuizResponseDomainModel quizResponseDomainModel;
                QuizHostCallback quizHostCallback;
                RadioQuizAnswerView radioQuizAnswerView = (RadioQuizAnswerView) this.target;
                int classInit = RadioQuizAnswerView.DEFAULT_VALUE;
                CommonUtils.requireParameter( radioQuizAnswerView, "this$0" );
                // Only selections are reported; a button turning unchecked sends nothing.
                if ( isChecked ) {
                    quizHostCallback = radioQuizAnswerView.checkedChangeListener;
                    if ( quizHostCallback == null ) {
                        CommonUtils.throwUninitialized( "_hostCallback" );
                        // Reached only if throwUninitialized returns; throwing null then raises a
                        // NullPointerException.
                        throw null ;
                    } else {
                        quizResponseDomainModel = new QuizResponseDomainModel( radioQuizAnswerView.quizAnswerId, null );
                        ( (QuizQuestionFragment) quizHostCallback ).getViewModel().handleQuizResponse( quizResponseDomainModel, isChecked );
                        return;
                    }
                } else {
                    return;
                }
        }
    }
}
