package submitobservers

import app.networkstate.LiveDataSingleObserver
import app.networkstate.NetworkErrorLiveData
import app.quiz.navigation.QuizSubmitError
import app.quiz.navigation.QuizSubmitSuccess
import com.quaderel.app.base.networkobserver.NetworkObserverMode
import com.quaderel.app.ui.event.quiz.QuizViewModel
import com.quaderel.domain.quiz.model.QuizResultDomainModel

/**
 * Ends a quiz submit: the view model's in-progress flag is cleared either way, then the result or
 * the error is posted as the quiz screen's state.
 */
class SubmitQuizObserver(
    private val viewModel: QuizViewModel,
    networkLiveData: NetworkErrorLiveData,
    loadingScreenLiveData: NetworkErrorLiveData,
    mode: NetworkObserverMode
) : LiveDataSingleObserver<QuizResultDomainModel>(networkLiveData, loadingScreenLiveData, mode) {

    override fun handleResult(t: QuizResultDomainModel) {
        viewModel._submitQuizInProgress.set(false)
        viewModel.stateLiveData.postValue(QuizSubmitSuccess(t))
    }

    override fun onErrorHook(th: Throwable) {
        viewModel._submitQuizInProgress.set(false)
        viewModel.stateLiveData.postValue(QuizSubmitError(th))
    }
}
