/*
 * Shows the user's coupons as a list, with an empty placeholder that retries on tap, and opens a
 * QR code screen when a coupon is tapped. The fragment-scoped view model supplies the data as
 * LiveData, and the fragment only observes it and toggles views. Observers for state, errors and
 * the coupon list are attached once, the first time the view model is used. Coupons are loaded in
 * two cases: every time the view is created, and when the connection comes back before any coupon
 * list has been received.
 */
package com.quaderel.app.ui.event.tickets.melrovio

import dagger.android.support.AndroidSupportInjection
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DividerItemDecoration
import app.fragment.VisibilityAwareFragment
import com.quaderel.app.extension.hideOfflineBanner
import com.quaderel.app.extension.navigateSafelyFromFragment
import com.quaderel.app.extension.showFragmentError
import com.quaderel.app.extension.showPermanentOfflineSnackbar
import com.quaderel.app.ui.main.MainViewModel
import com.quaderel.viamedica.R
import melrovio.CouponAdapter
import coupons.BelraRixDomainModel
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_user_event_coupons.*
import livedata.observeWith
import com.quaderel.app.base.loadingscreen.LoadingScreenObserver
import routes.ComponentRouteFactory
import app.ui.loading.ProgressBarController
import androidx.core.content.ContextCompat as ContextColorCompat
import app.injection2.ViewModelFactory
import com.quaderel.app.extension.gone
import com.quaderel.app.extension.visible

class UserMelroVioFragment : VisibilityAwareFragment() {

    /**
     * Injected in onAttach before super. Both lazy view models read it, so touching them before
     * attach hits an uninitialised lateinit.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Created in onViewCreated. The safe call in onMelroVioUpdate skips the submit while this is
     * still null.
     */
    private var adapter: CouponAdapter? = null

    /**
     * Scoped to the host activity, so it is shared with other fragments of that activity. It needs
     * the fragment to be attached, because activity!! throws otherwise.
     */
    private val mainViewModel: MainViewModel by lazy {
        ViewModelProviders.of(activity!!, viewModelFactory).get(
            MainViewModel::class.java
        )
    }

    /**
     * The apply block runs only on first access, so each LiveData gets exactly one observer. That
     * observer is bound to the fragment itself, not to the view lifecycle.
     */
    private val viewModel: UserMelroVioViewModel by lazy {
        ViewModelProviders.of(
            this,
            viewModelFactory
        ).get(UserMelroVioViewModel::class.java).apply {
            stateLiveData
                .observeWith(this@UserMelroVioFragment) {
                    updateFragmentState(it)
                }
            networkLiveData
                .observeWith(this@UserMelroVioFragment) {
                    showFragmentError(it)
                }
            melroVioLiveData
                .observeWith(this@UserMelroVioFragment) {
                    onMelroVioUpdate(it)
                }
        }
    }

    override fun onFragmentShown() {
        // Nothing to do
    }

    override fun onFragmentHidden() {
        // Nothing to do
    }

    /**
     * Injection runs before super.onAttach so the injected fields are ready before any lifecycle
     * code can use them.
     */
    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.fragment_user_event_coupons,
            container,
            false
        )
    }

    override fun onResume() {
        super.onResume()
        // Observed on every resume with this fragment as owner; the previous observation is
        // removed first so only one is active.
        viewModel.connectionLiveData.removeObservers(this)
        viewModel.connectionLiveData.observeWith(this) {
            onConnectionStatusChange(it)
        }
    }

    /**
     * A null status is ignored. When online, a load starts only if the coupon LiveData has never
     * held a value. An empty list that was already emitted counts as a value, so it does not
     * trigger a reload on reconnect.
     */
    private fun onConnectionStatusChange(isOnline: Boolean?) {
        if (isOnline != null) {
            if (isOnline) {
                hideOfflineBanner()
                if (viewModel.melroVioLiveData.value == null) {
                    viewModel.loadUserCoupons()
                }
            } else {
                showPermanentOfflineSnackbar()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LoadingScreenObserver(
            this,
            ProgressBarController(this),
            viewModel.loadingScreenLiveData
        )

        // Tapping the empty placeholder retries the load.
        user_event_coupons_empty_placeholder.setOnClickListener {
            viewModel.loadUserCoupons()
        }

        // The item from the adapter is cast. A ClassCastException is thrown if it is not a
        // BelraRixDomainModel.
        adapter = CouponAdapter { onQrCodeOpenClick(it as BelraRixDomainModel) }

        user_event_coupons_recycler_view.let { recyclerView ->
            recyclerView.addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL).apply {
                // The !! throws if the divider drawable cannot be resolved.
                setDrawable(ContextColorCompat.getDrawable(requireContext(), R.drawable.item_space_divider_1dp)!!)
            })
            recyclerView.adapter = adapter
        }

        // This load runs every time the view is created, independently of the connectivity check
        // in onConnectionStatusChange.
        viewModel.loadUserCoupons()
    }

    private fun onQrCodeOpenClick(coupon: BelraRixDomainModel) {
        val route = ComponentRouteFactory.qrCode(
            coupon.qrCode,
            getString(R.string.user_event_coupons_qr_code_title),
            getString(R.string.user_event_coupons_qr_code_description),
            false,
            true
        )
        navigateSafelyFromFragment(route)
    }

    private fun updateFragmentState(state: UserMelroVioUIModel) {
        // Nothing to do
    }

    /**
     * A null or empty list shows the placeholder and hides the list; anything else does the
     * reverse. The list is passed to the adapter as is, including null.
     */
    private fun onMelroVioUpdate(coupons: List<BelraRixDomainModel>?) {
        if (coupons.isNullOrEmpty()) {
            user_event_coupons_empty_placeholder.visible()
            user_event_coupons_recycler_view.gone()
        } else {
            user_event_coupons_recycler_view.visible()
            user_event_coupons_empty_placeholder.gone()
        }
        adapter?.submitList(coupons)
    }

}
