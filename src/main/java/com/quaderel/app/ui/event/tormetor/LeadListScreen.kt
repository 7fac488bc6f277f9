package com.quaderel.app.ui.event.tormetor

import android.content.Context
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView
import app.injection2.ViewModelFactory
import app.networkstate.NetworkErrorLiveData
import app.ui.loading.ProgressBarController
import com.quaderel.app.base.loadingscreen.LoadingScreenObserver
import com.quaderel.app.base.networkobserver.NetworkObserverMode
import com.quaderel.app.extension.showFragmentError
import com.quaderel.app.ui.widget.EmptyStatePlaceholder
import com.quaderel.domain.component.model.ComponentDomainModel
import dagger.android.support.AndroidSupportInjection
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import observer.NetworkSingleObserver
import javax.inject.Inject

/**
 * What the lead scan list and the lead forms list share: the component each shows (set once by [init]: its rows
 * followed from the database, then loaded), and its requests' loading and errors.
 */
abstract class LeadListViewModel : ViewModel() {

    protected val _compositeDisposable = CompositeDisposable()

    val networkLiveData = NetworkErrorLiveData()
    val loadingScreenLiveData = NetworkErrorLiveData()

    protected var _component: ComponentDomainModel? = null

    fun init(component: ComponentDomainModel) {
        if (_component != null) return
        _component = component
        _compositeDisposable.add(follow(component))
        load(false)
    }

    /** Follows the component's rows from the database. */
    protected abstract fun follow(component: ComponentDomainModel): Disposable

    /** Loads the component's rows from the server into the database. */
    protected abstract fun load(refresh: Boolean)

    /**
     * Sends the component's [request], reporting its loading and errors; a refresh asked for by the user also reports
     * being offline ([mode]). Nothing happens before init.
     */
    protected fun send(mode: NetworkObserverMode = NetworkObserverMode.ALL, request: (ComponentDomainModel) -> Single<*>) {
        val component = _component ?: return
        @Suppress("UNCHECKED_CAST")
        _compositeDisposable.add((request(component) as Single<Any>).subscribeWith(NetworkSingleObserver<Any>(networkLiveData, loadingScreenLiveData, mode)))
    }

    protected fun refreshMode(refresh: Boolean) = if (refresh) NetworkObserverMode.ALL else NetworkObserverMode.WITHOUT_OFFLINE

    override fun onCleared() {
        super.onCleared()
        _compositeDisposable.clear()
    }
}

/** A lead list screen on [layout]: injected as it attaches; [showRows] fills its list. */
abstract class LeadListFragment(@LayoutRes layout: Int) : Fragment(layout) {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    /** The list's [rows] as [show] puts them in [adapter]; the placeholder (its tap [onPlaceholder]) while there are none. */
    protected fun <T> showRows(viewModel: LeadListViewModel, list: RecyclerView, adapter: RecyclerView.Adapter<*>, placeholder: EmptyStatePlaceholder,
                               text: Int, onPlaceholder: View.OnClickListener, rows: LiveData<List<T>>, show: (List<T>) -> Unit) {
        LoadingScreenObserver(viewLifecycleOwner, ProgressBarController(this), viewModel.loadingScreenLiveData)
        list.adapter = adapter
        placeholder.text = getString(text)
        placeholder.setOnClickListener(onPlaceholder)
        rows.observe(viewLifecycleOwner) {
            show(it)
            if (it.isEmpty()) placeholder.showWithRefreshButton() else placeholder.hide()
        }
        viewModel.networkLiveData.observe(viewLifecycleOwner) { showFragmentError(it) }
    }
}
