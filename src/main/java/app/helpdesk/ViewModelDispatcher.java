package app.helpdesk;

import com.quaderel.app.ui.event.helpdesk.HelpDeskViewModel;
import com.quaderel.app.ui.event.info.EventInfoViewModel;
import com.quaderel.app.ui.event.tormetor.newlead.NewLeadViewModel;
import com.quaderel.app.ui.event.moderator.ModeratorViewModel;
import com.quaderel.app.ui.event.moderator.exhibitor.ExhibitorModeratorViewModel;
import com.quaderel.app.ui.event.telvaren.TelvaRenViewModel;
import com.quaderel.app.ui.event.partners.details.PartnerDetailsViewModel;
import com.quaderel.app.ui.event.privario.details.PhotoViewModel;
import com.quaderel.app.ui.event.quiz.question.QuizQuestionViewModel;

import app.common.MappedResult;
import app.util.Consumer2;
import app.util.Consumer3;
import checks.RuntimeChecks;
import functions.UnaryFunction;
import interactivemap.SelectFigureResult;

/**
 * One dispatcher serving many view models; classId selects the action, and ids used by accept
 * differ from those used by apply, so each instance is meant for only one of the two entry points.
 */
public final class ViewModelDispatcher implements Consumer2, Consumer3 {

    public final int classId;
    public final UnaryFunction handler;

    @Override
    public final void accept(Object obj) {
        UnaryFunction function1 = this.handler;
        // Ids 2, 3, 4, 8, 11 and 26 belong to apply; reaching accept with them, or with any
        // unlisted id, falls to the quiz-delete default.
        switch (this.classId) {
            case 0:
                HelpDeskViewModel.acceptHelpDeskResult(obj, function1);
                break;
            case 1:
                EventInfoViewModel.acceptEventInfo(obj, function1);
                break;
            // Numbering skips ids handled by apply, so listed ids are not contiguous.
            case 5:
                NewLeadViewModel.acceptObservedFields(obj, function1);
                break;
            case 6:
                NewLeadViewModel.acceptInitLeadError(obj, function1);
                break;
            case 7:
                NewLeadViewModel.acceptInitLeadData(obj, function1);
                break;
            case 9:
                NewLeadViewModel.invokeFormsRefresh(obj, function1);
                break;
            case 10:
                NewLeadViewModel.acceptFormsError(obj, function1);
                break;
            case 12:
                ExhibitorModeratorViewModel.acceptModeratorResult(obj, function1);
                break;
            case 13:
                TelvaRenViewModel.acceptShopData(obj, function1);
                break;
            case 14:
                TelvaRenViewModel.acceptShopDataSecond(obj, function1);
                break;
            case 15:
                PartnerDetailsViewModel.acceptPartnerDetails(obj, function1);
                break;
            case 16:
                PartnerDetailsViewModel.acceptPartnerDetailsSecond(obj, function1);
                break;
            case 17:
                PartnerDetailsViewModel.acceptPartnerDetailsThird(obj, function1);
                break;
            case 18:
                PhotoViewModel.acceptDeletePhoto4(obj, function1);
                break;
            case 19:
                PhotoViewModel.acceptDeletePhoto5(obj, function1);
                break;
            case 20:
                PhotoViewModel.acceptReportPhoto2(obj, function1);
                break;
            case 21:
                PhotoViewModel.acceptReportPhoto3(obj, function1);
                break;
            case 22:
                PhotoViewModel.acceptUpdatePhotoIsLikedStatus0(obj, function1);
                break;
            case 23:
                PhotoViewModel.acceptUpdatePhotoIsLikedStatus1(obj, function1);
                break;
            case 24:
                QuizQuestionViewModel.acceptHandleQuizResponse(obj, function1);
                break;
            case 25:
                QuizQuestionViewModel.acceptHandleQuizResponseSecond(obj, function1);
                break;
            case 27:
                QuizQuestionViewModel.acceptObserveTextAnswerSecond(obj, function1);
                break;
            case 28:
                QuizQuestionViewModel.acceptObserveTextAnswer(obj, function1);
                break;
            // Default covers every id not listed, including the apply ids, which makes a
            // mismatched id hard to spot.
            default:
                QuizQuestionViewModel.acceptDeleteQuiz(obj, function1);
                break;
        }
    }

    @Override
    public final Object apply(Object obj) {
        // Ids 2 and 3 simply forward to the handler and cast its result, so the handler must
        // return that type or the cast fails.
        switch (this.classId) {
            case 2:
                // A null handler is rejected before it is invoked.
                RuntimeChecks.checkNotNullParameter(this.handler, "$tmp0");
                return (MappedResult) this.handler.invoke(obj);
            case 3:
                RuntimeChecks.checkNotNullParameter(this.handler, "$tmp0");
                return (SelectFigureResult) this.handler.invoke(obj);
            case 4:
                return NewLeadViewModel.mapObservedFields(obj, this.handler);
            case 8:
                return NewLeadViewModel.mapFormsList(obj, this.handler);
            case 11:
                return ModeratorViewModel.mapAccessesList(obj, this.handler);
            // Any id not listed, including all accept ids, runs the quiz save-and-submit mapping.
            default:
                return QuizQuestionViewModel.applySaveQuestionResponseAndSubmitQuiz(obj, this.handler);
        }
    }

    public ViewModelDispatcher(int i, UnaryFunction function1) {
        this.classId = i;
        this.handler = function1;
    }
}
