/*
 * Drives a QR scanner screen by sorting scanned codes into user check-in, ticket reservation,
 * treasure hunt and coupon links, starting the matching use case and routing each outcome to one
 * of several LiveData streams the screen observes. Network work runs on RxJava. Most one-off
 * requests join a shared CompositeDisposable. Scan-triggered validations share a single
 * _validationDisposable, so a new scan is dropped while one request is still in flight. Printer
 * settings edited on screen are committed to shared preferences and then push the
 * refreshEventBadgeConfig subject, which makes observeEventBadgeConfig merge those preferences
 * over the event's badge config and post the result only when it differs. Printing decisions read
 * that posted config, so within this class they see a config only after observeEventBadgeConfig
 * has emitted.
 */
package com.quaderel.app.ui.qrreader

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import checkin.CheckInStatusUseCase
import checkin.CheckInUpdateUseCase
import checkin.CheckInUseCase
import checkin.PrinterStatusUseCase
import checkin.PrinterUseCase
import checkin.RestDomainCheckInUseCase
import checkin.RestDomainCheckOutUseCase
import app.checkin2.CheckInTicketReservationBody
import app.checkin2.CheckInTicketReservationWithAgendaBody
import app.checkin2.CheckInUserBody
import app.checkin2.CheckInUserWithEventBody
import com.quaderel.app.base.networkobserver.NetworkObserverMode
import com.quaderel.domain.admin.checkin.model.CheckInUserSourceDomainModel
import com.quaderel.domain.user.UserDomainModel
import app.network2.ConnectivityLiveData
import couponbody.RedeemCouponBody
import deeplink.QrCodeUtils
import app.meldedor.MeldeDorPrimaryFlow
import app.meldedor.MeldeDorSecondaryFlow
import app.event.domain.EventIdDomainBody
import event.badge.EventBadgeConfigDomainModel
import app.coupon.RestMelroVioSource
import app.coupon.RestMelroVioStream
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function3
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit
import state.StateLiveData
import app.networkstate.NetworkErrorLiveData
import preferences.PrinterSharedPreferencesRepository
import app.event.state.CheckInByTicketCallback
import app.event.state.CheckInEventTicketSuccess
import app.event.state.CheckInTicketCallback
import app.event.state.HideEventCouponFrame
import app.event.state.ResetScanFrame
import app.event.state.HideCheckInUserFrame
import app.event.state.InvalidBelraRixQrCode
import app.event.state.QrCodeInvalid
import app.event.state.InvalidRedeemCouponQrCode
import app.event.state.PrintingDisabled
import app.event.state.QrReaderResultCallback
import checkin.QrReaderUIModel
import app.navigation.agenda.ModeSwitchObserver
import app.storage.AppPreferences
import ui.viewmodel.factory.ViewModelResultObserver
import scancouponbody.CouponBody
import com.quaderel.domain.storage.StorageRepository
import treasurehunt.ValidateTreasureHuntQrCodeUseCase
import treasurehuntbody.TreasureHuntBody
import app.tickets.Speaker

/**
 * The context is used only to build connectionLiveData. Every read or write of printer preferences
 * casts _printerSharedPreferencesRepository to AppPreferences, so the injected instance must be an
 * AppPreferences, or those calls throw ClassCastException.
 */
class QrReaderViewModel(
    context: Context,
    private val _storageRepository: StorageRepository,
    private val _printEventTicketReservationUseCase: PrinterUseCase,
    private val _printTestBadgeUseCase: PrinterStatusUseCase,
    private val _printerSharedPreferencesRepository: PrinterSharedPreferencesRepository,
    private val _validateTreasureHuntQrCodeUseCase: ValidateTreasureHuntQrCodeUseCase,
    private val _checkOutUserUseCase: CheckInUseCase,
    private val _checkInEventTicketUseCase: CheckInUpdateUseCase,
    private val _checkInAgendaSessionTicketUseCase: CheckInStatusUseCase,
    private val _redeemBelraRixUseCase: RestMelroVioSource,
    private val _scanBelraRixUseCase: RestMelroVioStream,
    private val _loadEventBadgeConfigUseCase: MeldeDorPrimaryFlow,
    private val _observeEventBadgeConfigUseCase: MeldeDorSecondaryFlow,
    private val _getUserForCheckInByUuidUseCase: RestDomainCheckOutUseCase,
    private val _getUserForCheckInByTicketUseCase: RestDomainCheckInUseCase
) : ViewModel() {

    /**
     * Holds the subscriptions for printing, check-out, user lookup, badge config and
     * printer-settings streams. The validation and timer subscriptions are kept in separate fields
     * instead, because they must be checked or replaced one at a time.
     */
    private val _compositeDisposable = CompositeDisposable()

    /**
     * General scan state: QrCodeInvalid from validateAnyDeepLink, plus ResetScanFrame,
     * HideCheckInUserFrame and HideEventCouponFrame from the frame-hiding methods.
     */
    private val stateLiveData = StateLiveData<QrReaderUIModel>()
    fun getStateLiveData(): StateLiveData<QrReaderUIModel> = stateLiveData

    /**
     * Receives check-in outcomes posted here: QrCodeInvalid for unrecognised check-in codes,
     * CheckInEventTicketSuccess, and PrintingDisabled when a print is requested while badges are
     * disabled.
     */
    private val checkInUserLiveData = StateLiveData<QrReaderUIModel>()
    fun getCheckInUserLiveData(): StateLiveData<QrReaderUIModel> = checkInUserLiveData

    /**
     * Receives the invalid-format states from both coupon methods: InvalidRedeemCouponQrCode from
     * redeemBelraRix and InvalidBelraRixQrCode from validateBelraRix.
     */
    private val belraRixLiveData = StateLiveData<QrReaderUIModel>()
    fun getBelraRixLiveData(): StateLiveData<QrReaderUIModel> = belraRixLiveData

    private val leadLiveData = StateLiveData<QrReaderUIModel>()
    fun getLeadLiveData(): StateLiveData<QrReaderUIModel> = leadLiveData

    /**
     * Null until observeEventBadgeConfig first emits. isPrintingEnabled and the print methods
     * treat null as printing disabled.
     */
    private val eventBadgeConfigLiveData = MutableLiveData<EventBadgeConfigDomainModel>()
    fun getEventBadgeConfigLiveData(): MutableLiveData<EventBadgeConfigDomainModel> =
        eventBadgeConfigLiveData

    /**
     * Seeded with one value so the combineLatest in observeEventBadgeConfig can emit as soon as
     * the config arrives, without waiting for a settings change. Each later onNext only
     * re-triggers the merge; the emitted value itself is ignored.
     */
    private val refreshEventBadgeConfig = BehaviorSubject.create<Any>().apply { onNext(Any()) }

    val connectionLiveData = ConnectivityLiveData(context)

    /**
     * This and loadingScreenLiveData are handed together to every result callback and observer in
     * this class.
     */
    private val networkLiveData = NetworkErrorLiveData()
    fun getNetworkLiveData(): NetworkErrorLiveData = networkLiveData

    private val loadingScreenLiveData = NetworkErrorLiveData()
    fun getLoadingScreenLiveData(): NetworkErrorLiveData = loadingScreenLiveData

    /**
     * Set only to QrCodeInvalid in this class, when a treasure hunt code fails format checks.
     */
    private val treasureHuntQrCodeValidationLiveData = MutableLiveData<QrReaderUIModel>()
    fun getTreasureHuntQrCodeValidationLiveData(): MutableLiveData<QrReaderUIModel> =
        treasureHuntQrCodeValidationLiveData

    /**
     * Shared in-flight guard. checkInUser, validateTreasureHuntQrCode, redeemBelraRix and
     * validateBelraRix return early while it holds an undisposed subscription. A null value counts
     * as idle.
     */
    private var _validationDisposable: Disposable? = null

    /**
     * Pending delayed HideCheckInUserFrame post. It is replaced by hideUserFrameWithDelay and
     * cancelled by hideUserFrame.
     */
    private var _userFrameHidingDisposable: Disposable? = null

    /**
     * Pending delayed ResetScanFrame post, used by hideScanErrorFrameWithDelay and
     * stopScanFrameHiding.
     */
    private var _treasureHuntScanFrameHidingDisposable: Disposable? = null

    private var _belraRixFrameHidingDisposable: Disposable? = null

    /**
     * Codes that are not deep links are rejected on stateLiveData immediately. Every other code is
     * normalised once with toValidDeepLink and then routed by whether it is global or
     * event-scoped.
     */
    fun validateAnyDeepLink(qrCode: String) {
        if (!QrCodeUtils.isDeepLink(qrCode)) {
            stateLiveData.postValue(QrCodeInvalid)
            return
        }

        // May be null when no event is selected. It is passed on unchanged and checked by the
        // handlers.
        val currentEventId = _storageRepository.getCurrentEventId()
        val validatedDeepLink = QrCodeUtils.toValidDeepLink(qrCode)

        if (QrCodeUtils.isGlobalDeepLink(validatedDeepLink)) {
            // Global Link
            handleGlobalDeepLink(validatedDeepLink, currentEventId)
        } else {
            // Event Link
            handleEventDeepLink(validatedDeepLink, currentEventId)
        }
    }

    private fun handleGlobalDeepLink(validDeepLink: String, currentEventId: Int?) {
        if (urlutil.k_2.isUserLink(validDeepLink) && currentEventId != null) {

            val eventFormGuid = urlutil.k_2.deepLinkEntry2(validDeepLink)

            val formGuid = urlutil.k_2.deepLinkEntry3(validDeepLink)
        }
    }

    /**
     * Returns false both when no config has been posted yet and when the posted config has
     * isEnabled false.
     */
    fun isPrintingEnabled(): Boolean =
        eventBadgeConfigLiveData.value?.isEnabled ?: false

    /**
     * The body combines the session's event, session and component ids with the reservation id and
     * ticket code taken from the scanned link. Storing the subscription in _validationDisposable
     * blocks further guarded scans until it completes.
     */
    private fun checkInAgendaSessionUserByTicket(agendaSession: CheckInUserSourceDomainModel.AgendaSession, id: Int, ticketCode: String) {
        _validationDisposable = _checkInAgendaSessionTicketUseCase.executeCheckIn(
            CheckInTicketReservationWithAgendaBody(
                agendaSession.eventId,
                agendaSession.sessionId,
                agendaSession.componentId,
                id,
                ticketCode
            )
        ).subscribeWith(
            QrReaderResultCallback(
                this,
                networkLiveData,
                loadingScreenLiveData,
                0
            )
        )
    }

    /**
     * Sends the body through executeCheckOut of the event ticket use case. CheckInByTicketCallback
     * also receives the event, id and ticketCode, so it gets the original request values together
     * with the result.
     */
    private fun checkInEventUserByTicket(event: CheckInUserSourceDomainModel.Event, id: Int, ticketCode: String) {
        _validationDisposable = _checkInEventTicketUseCase.executeCheckOut(
            CheckInTicketReservationBody(
                event.eventId,
                id,
                ticketCode
            )
        ).subscribeWith(
            CheckInByTicketCallback(
                this,
                event,
                id,
                ticketCode,
                networkLiveData,
                loadingScreenLiveData
            )
        )
    }

    /**
     * The when is used as a statement, so any source subtype other than Event or AgendaSession
     * starts no request and posts nothing.
     */
    private fun checkInUserByUuid(source: CheckInUserSourceDomainModel, eventFormGuid: String, formGuid: String) {
        when (source) {
            is CheckInUserSourceDomainModel.Event -> {
                // Event sources use CheckInTicketCallback in ONLY_LOADING mode and pass along both
                // guids.
                _validationDisposable = _checkInEventTicketUseCase.executeCheckOut(
                    CheckInUserBody(
                        source.eventId,
                        eventFormGuid,
                        formGuid
                    )
                ).subscribeWith(
                    CheckInTicketCallback(
                        this,
                        source,
                        eventFormGuid,
                        formGuid,
                        networkLiveData,
                        loadingScreenLiveData,
                        NetworkObserverMode.ONLY_LOADING
                    )
                )
            }
            is CheckInUserSourceDomainModel.AgendaSession -> {
                // Agenda session sources send the session and component ids in the same body as
                // the two guids.
                _validationDisposable = _checkInAgendaSessionTicketUseCase.executeCheckIn(
                    CheckInUserWithEventBody(
                        source.eventId,
                        eventFormGuid,
                        source.sessionId,
                        formGuid,
                        source.componentId
                    )
                ).subscribeWith(
                    QrReaderResultCallback(
                        this,
                        networkLiveData,
                        loadingScreenLiveData,
                        1
                    )
                )
            }
        }

    }

    /**
     * Entry point for check-in scans. It runs nothing while another guarded request is pending.
     * Otherwise it normalises the code and picks one of four paths: a user link by uuid (global or
     * event-scoped), an event reservation link, or an agenda session reservation link. Anything
     * else posts QrCodeInvalid on checkInUserLiveData.
     */
    fun checkInUser(qrCode: String, source: CheckInUserSourceDomainModel) {
        // Returns without posting anything, so a scan made while busy gives no feedback.
        if (_validationDisposable?.isDisposed == false) {
            return
        }

        val validatedQrCode = QrCodeUtils.toValidDeepLink(qrCode)

        // Of the global links, only user links are accepted here.
        if (QrCodeUtils.isGlobalDeepLink(validatedQrCode)) {
            if (urlutil.k_2.isUserLink(validatedQrCode)) {

                // Both entries are force-unwrapped, so a user link missing either one throws
                // NullPointerException instead of posting QrCodeInvalid.
                val uuid = urlutil.k_2.deepLinkEntry2(validatedQrCode)!!
                val otherUuid = urlutil.k_2.deepLinkEntry3(validatedQrCode)!!

                checkInUserByUuid(source, uuid, otherUuid)
            } else {
                checkInUserLiveData.postValue(QrCodeInvalid)
            }
        } else {
            // The order matters. User links are accepted for any source. Reservation links need an
            // Event source, and agenda reservation links need an AgendaSession source, so a
            // reservation scanned against the wrong source type falls through to QrCodeInvalid.
            if (urlutil.e_2.isUserLink(validatedQrCode)) {
                val uuid = urlutil.e_2.o(validatedQrCode)!!
                val otherUuid = urlutil.e_2.deepLinkEntry3(validatedQrCode)!!

                checkInUserByUuid(source, uuid, otherUuid)
            } else if (urlutil.e_2.isReservationsLink(validatedQrCode) && source is CheckInUserSourceDomainModel.Event) {
                // Positional parsing: for a normalised code "a/b/42/T1", split gives
                // ["a","b","42","T1"], so id is 42 and ticketCode is "T1". If the third segment is
                // not numeric, id is null and id!! throws. If the fourth segment is missing,
                // ticketCode!! throws.
                val ticketCode = validatedQrCode.split("/").getOrNull(3)!!
                val id = validatedQrCode.split("/").getOrNull(2)?.toIntOrNull()

                checkInEventUserByTicket(source, id!!, ticketCode)
            } else if (source is CheckInUserSourceDomainModel.AgendaSession && urlutil.e_2.isAgendaSessionReservationsLink(validatedQrCode)) {
                val ticketCode = validatedQrCode.split("/").getOrNull(3)!!
                val id = validatedQrCode.split("/").getOrNull(2)?.toIntOrNull()

                checkInAgendaSessionUserByTicket(source, id!!, ticketCode)
            } else {
                checkInUserLiveData.postValue(QrCodeInvalid)
            }
        }
    }

    /**
     * Subscribes once per settings stream. Each emission is committed to its preference key and
     * then triggers refreshEventBadgeConfig, so the live badge config picks up the change. Calling
     * this again adds a second set of subscriptions to the composite without removing the first.
     */
    fun observePrinterSettings(
        sendAutomaticallyObservable: Observable<Boolean>,
        bluetoothChannelObservable: Observable<String>,
        userNameFontObservable: Observable<Int>,
        userPositionFontObservable: Observable<Int>,
        userCompanyFontObservable: Observable<Int>,
        qrCodeSizeObservable: Observable<Int>,
        printerIpAddressObservable: Observable<String>
    ) {
        // commit writes synchronously, so the preference is already stored when the following
        // onNext makes observeEventBadgeConfig read it back.
        _compositeDisposable.add(
            sendAutomaticallyObservable.hide().subscribe {
                (_printerSharedPreferencesRepository as AppPreferences).preferences.edit()
                    .putBoolean("_automatic_printing_key", it)
                    .commit()

                refreshEventBadgeConfig.onNext(Any())
            }
        )

        _compositeDisposable.add(
            bluetoothChannelObservable.subscribe {
                (_printerSharedPreferencesRepository as AppPreferences).preferences.edit()
                    .putString("_printer_bluetooth_channel_key", it)
                    .commit()

                refreshEventBadgeConfig.onNext(Any())
            }
        )

        // The three font sizes arrive as Int but are stored as floats and read back with toInt, so
        // 24 becomes 24.0f and then 24 again.
        _compositeDisposable.add(
            userNameFontObservable.subscribe {
                (_printerSharedPreferencesRepository as AppPreferences).preferences.edit()
                    .putFloat("_printer_user_name_font_size_key", it.toFloat())
                    .commit()

                refreshEventBadgeConfig.onNext(Any())
            }
        )

        _compositeDisposable.add(
            userPositionFontObservable.subscribe {
                (_printerSharedPreferencesRepository as AppPreferences).preferences.edit()
                    .putFloat("_printer_user_position_font_size_key", it.toFloat())
                    .commit()

                refreshEventBadgeConfig.onNext(Any())
            }
        )

        _compositeDisposable.add(
            userCompanyFontObservable.subscribe {
                (_printerSharedPreferencesRepository as AppPreferences).preferences.edit()
                    .putFloat("_printer_user_company_font_size_key", it.toFloat())
                    .commit()

                refreshEventBadgeConfig.onNext(Any())
            }
        )

        // The QR code size is stored as an Int, unlike the font sizes.
        _compositeDisposable.add(
            qrCodeSizeObservable.subscribe {
                (_printerSharedPreferencesRepository as AppPreferences).preferences.edit()
                    .putInt("_printer_qr_code_size_key", it)
                    .commit()

                refreshEventBadgeConfig.onNext(Any())
            }
        )

        _compositeDisposable.add(
            printerIpAddressObservable.subscribe {
                // A blank address stores null, which SharedPreferences treats as removing the key.
                // getString then returns null and the merged config gets a null printerIpAddress.
                if (it.isBlank()) {
                    (_printerSharedPreferencesRepository as AppPreferences).preferences.edit()
                        .putString("_printer_ip_address_key", null)
                        .commit()
                } else {
                    (_printerSharedPreferencesRepository as AppPreferences).preferences.edit()
                        .putString("_printer_ip_address_key", it)
                        .commit()
                }

                refreshEventBadgeConfig.onNext(Any())
            }
        )
    }

    private fun handleEventDeepLink(validDeepLink: String, currentEventId: Int?) {
    }

    /**
     * Passes the request's result to ModeSwitchObserver along with the network and loading
     * LiveData. Nothing in this class copies that result into eventBadgeConfigLiveData.
     */
    fun loadEventBadgeConfig(eventId: Int) {
         _compositeDisposable.add(
             _loadEventBadgeConfigUseCase.execute(EventIdDomainBody(eventId)).subscribeWith(
                 ModeSwitchObserver(
                     networkLiveData,
                     loadingScreenLiveData,
                     NetworkObserverMode.ONLY_LOADING,
                     19
                 )
             )
         )
    }

    /**
     * combineLatest emits only after all three sources have emitted once. Observable.just(true)
     * and the seeded refresh subject cover two of them, so the first emission follows the first
     * config from the use case. After that, any new config, reset tap or settings write re-runs
     * the merge. The empty error handler ends the subscription silently on error.
     */
    fun observeEventBadgeConfig(eventId: Int, resetButtonObservable: Observable<out Any>) {
        _compositeDisposable.add(
            Observable.combineLatest(
                _observeEventBadgeConfigUseCase.execute(EventIdDomainBody(eventId)),
                Observable.concat<Any>(Observable.just(true), resetButtonObservable).doOnNext(
                    Consumer<Any> {
                        // The initial value is a Boolean; anything else comes from the reset button
                        if (it !is Boolean) {
                            (_printerSharedPreferencesRepository as AppPreferences).clearPrinterSettings()
                        }
                    }
                ),
                refreshEventBadgeConfig,
                Function3<EventBadgeConfigDomainModel, Any, Any, EventBadgeConfigDomainModel> { resource, _, _ ->
                    resource
                }
            ).subscribe(
                { resource ->
                    val printerLabelSize =
                        (_printerSharedPreferencesRepository as AppPreferences).preferences.getString("_printer_label_size_key", null) ?: resource.printerLabelSize
                    // Each value below takes the stored preference when its key exists and the
                    // event config's value otherwise. contains is checked first because the
                    // getters need a default, and the default alone could not tell "unset" from
                    // "set to the default".
                    val automaticPrinting =
                        if (_printerSharedPreferencesRepository.preferences.contains("_automatic_printing_key")) {
                            _printerSharedPreferencesRepository.preferences
                                .getBoolean("_automatic_printing_key", true)
                        } else {
                            resource.automaticPrinting
                        }
                    // Because contains has just succeeded, the 36.0f default is not the fallback
                    // for an unset key. An unset key takes resource.userNameFontSize.
                    val userNameFontSize =
                        if (_printerSharedPreferencesRepository.preferences.contains("_printer_user_name_font_size_key")) {
                            _printerSharedPreferencesRepository.preferences
                                .getFloat("_printer_user_name_font_size_key", 36.0f)
                                .toInt()
                        } else {
                            resource.userNameFontSize
                        }
                    val userPositionFontSize =
                        if (_printerSharedPreferencesRepository.preferences.contains("_printer_user_position_font_size_key")) {
                            _printerSharedPreferencesRepository.preferences
                                .getFloat("_printer_user_position_font_size_key", 36.0f)
                                .toInt()
                        } else {
                            resource.userPositionFontSize
                        }
                    val userCompanyFontSize =
                        if (_printerSharedPreferencesRepository.preferences.contains("_printer_user_company_font_size_key")) {
                            _printerSharedPreferencesRepository.preferences
                                .getFloat("_printer_user_company_font_size_key", 36.0f)
                                .toInt()
                        } else {
                            resource.userCompanyFontSize
                        }
                    val qrCodeSize =
                        if (_printerSharedPreferencesRepository.preferences.contains(
                                "_printer_qr_code_size_key"
                            )
                        ) {
                            _printerSharedPreferencesRepository.preferences
                                .getInt("_printer_qr_code_size_key", 300)
                        } else {
                            resource.qrCodeSize
                        }
                    // These two have no event-config fallback. They are null unless the user has
                    // stored a value.
                    val printerBluetoothChannel =
                        _printerSharedPreferencesRepository.preferences.getString(
                            "_printer_bluetooth_channel_key", null
                        )
                    val printerIpAddress =
                        _printerSharedPreferencesRepository.preferences.getString(
                            "_printer_ip_address_key", null
                        )

                    val newData = EventBadgeConfigDomainModel.`copy$default`(
                        resource,
                        printerLabelSize,
                        automaticPrinting,
                        userNameFontSize,
                        userPositionFontSize,
                        userCompanyFontSize,
                        qrCodeSize,
                        printerBluetoothChannel,
                        printerIpAddress,
                        COPY_PRINTER_SETTINGS_MASK
                    )

                    // Compared with equals, so re-saving an unchanged setting does not re-post an
                    // identical config to observers.
                    if (newData != eventBadgeConfigLiveData.value) {
                        eventBadgeConfigLiveData.postValue(newData)
                    }
                },
                {}
            )
        )
    }

    /**
     * Three outcomes. Printing enabled with automaticPrinting true prints right away. Printing
     * enabled with automaticPrinting false posts success with true; for example, isEnabled true
     * and automaticPrinting false gives CheckInEventTicketSuccess(user, true). With no config or
     * printing disabled, it posts success with false.
     */
    fun onCheckInEventTicketSuccess(userWithTicket: Speaker) {
        when {
            isPrintingEnabled() && eventBadgeConfigLiveData.value?.automaticPrinting == true -> {
                printEventTicketReservation(userWithTicket)
            }
            isPrintingEnabled() -> {
                checkInUserLiveData.postValue(CheckInEventTicketSuccess(userWithTicket, true))
            }
            else -> {
                checkInUserLiveData.postValue(CheckInEventTicketSuccess(userWithTicket, false))
            }
        }
    }

    /**
     * Re-checks isEnabled itself, because it can also be called directly rather than from
     * onCheckInEventTicketSuccess. The print subscription goes into the composite, so
     * _validationDisposable does not block it.
     */
    fun printEventTicketReservation(userWithTicket: Speaker) {
        if (eventBadgeConfigLiveData.value?.isEnabled == true) {
            _compositeDisposable.add(
                _printEventTicketReservationUseCase.execute(
                    userWithTicket.user,
                    userWithTicket.eventTicketReservation
                ).subscribeWith(
                    ViewModelResultObserver(
                        this,
                        userWithTicket,
                        networkLiveData,
                        loadingScreenLiveData,
                        10
                    )
                )
            )
        } else {
            checkInUserLiveData.postValue(PrintingDisabled)
        }
    }

    /**
     * Same enabled check and PrintingDisabled fallback as ticket printing, but it sends only the
     * event id.
     */
    fun printTestBadge(eventId: Int) {
        if (eventBadgeConfigLiveData.value?.isEnabled == true) {
            _compositeDisposable.add(
                _printTestBadgeUseCase.execute(eventId).subscribeWith(
                    QrReaderResultCallback(
                        this,
                        networkLiveData,
                        loadingScreenLiveData,
                        5
                    )
                )
            )
        } else {
            checkInUserLiveData.postValue(PrintingDisabled)
        }
    }

    /**
     * The unique code is the third "/" segment of the user's normalised QR code. If that segment
     * is missing, the !! throws. This request does not check or set _validationDisposable.
     */
    fun checkOutUser(user: UserDomainModel, source: CheckInUserSourceDomainModel) {
        val userUniqueCode = QrCodeUtils.toValidDeepLink(user.qrCode).split("/").getOrNull(2)!!

        _compositeDisposable.add(
            _checkOutUserUseCase.execute(
                source,
                user.id,
                userUniqueCode
            ).subscribeWith(
                QrReaderResultCallback(
                    this,
                    networkLiveData,
                    loadingScreenLiveData,
                    2
                )
            )
        )
    }

    /**
     * Accepts only event-scoped links whose second "/" segment is exactly
     * "treasure_hunt_component". The fourth segment is used as the guest login token. Invalid
     * formats post QrCodeInvalid on the treasure hunt LiveData.
     */
    fun validateTreasureHuntQrCode(qrCode: String) {
        val validatedQrCode = QrCodeUtils.toValidDeepLink(qrCode)

        if (QrCodeUtils.isGlobalDeepLink(validatedQrCode) ||
            validatedQrCode.split("/").getOrNull(1) != "treasure_hunt_component") {
            treasureHuntQrCodeValidationLiveData.postValue(QrCodeInvalid)
            return
        }

        val eventId = urlutil.e_2.deepLinkEntry0AsInt(validatedQrCode)
        val sessionId = urlutil.e_2.deepLinkEntry2AsInt(validatedQrCode)
        val guestLoginToken = validatedQrCode.split("/").getOrNull(3)

        if (eventId != null && sessionId != null && guestLoginToken != null) {

            // The busy check comes after parsing, so a malformed code is still reported while a
            // request is pending, but a well-formed one is silently dropped.
            if (_validationDisposable?.isDisposed == false)
                return

            _validationDisposable = _validateTreasureHuntQrCodeUseCase.execute(
                TreasureHuntBody(
                    eventId,
                    sessionId,
                    guestLoginToken
                )
            ).subscribeWith(
                QrReaderResultCallback(
                    this,
                    networkLiveData,
                    loadingScreenLiveData,
                    NetworkObserverMode.ONLY_LOADING,
                    8
                )
            )
        } else {
            treasureHuntQrCodeValidationLiveData.postValue(QrCodeInvalid)
        }
    }

    /**
     * Accepts only event-scoped coupon links that yield both an event id and a coupon id. Format
     * failures post InvalidRedeemCouponQrCode on belraRixLiveData. As with treasure hunt codes,
     * the busy check runs only after the format passes.
     */
    fun redeemBelraRix(qrCode: String) {
        val couponValidationEmptyState = InvalidRedeemCouponQrCode

        val validatedQrCode = QrCodeUtils.toValidDeepLink(qrCode)

        if (QrCodeUtils.isGlobalDeepLink(validatedQrCode) || !urlutil.e_2.isCouponLink(validatedQrCode)) {
            belraRixLiveData.postValue(couponValidationEmptyState)
            return
        }

        val eventId = urlutil.e_2.deepLinkEntry0AsInt(validatedQrCode)
        val couponId = urlutil.e_2.deepLinkEntry2(validatedQrCode)

        if (eventId == null || couponId == null) {
            belraRixLiveData.postValue(couponValidationEmptyState)
            return
        }

        if (_validationDisposable?.isDisposed == false)
            return

        _validationDisposable = _redeemBelraRixUseCase.execute(
            RedeemCouponBody(
                eventId,
                couponId
            )
        ).subscribeWith(
            QrReaderResultCallback(
                this,
                networkLiveData,
                loadingScreenLiveData,
                NetworkObserverMode.ONLY_LOADING,
                6
            )
        )
    }

    /**
     * Parses the code exactly as redeemBelraRix does, but reports InvalidBelraRixQrCode and calls
     * the scan use case instead of the redeem one. The CouponBody middle argument is fixed at 1.
     */
    fun validateBelraRix(qrCode: String) {
        val couponValidationEmptyState = InvalidBelraRixQrCode

        val validatedQrCode = QrCodeUtils.toValidDeepLink(qrCode)

        if (QrCodeUtils.isGlobalDeepLink(validatedQrCode) || !urlutil.e_2.isCouponLink(validatedQrCode)) {
            belraRixLiveData.postValue(couponValidationEmptyState)
            return
        }

        val eventId = urlutil.e_2.deepLinkEntry0AsInt(validatedQrCode)
        val couponId = urlutil.e_2.deepLinkEntry2(validatedQrCode)

        if (eventId == null || couponId == null) {
            belraRixLiveData.postValue(couponValidationEmptyState)
            return
        }

        if (_validationDisposable?.isDisposed == false)
            return

        _validationDisposable = _scanBelraRixUseCase.execute(
            CouponBody(
                eventId,
                1,
                couponId
            )
        ).subscribeWith(
            QrReaderResultCallback(
                this,
                networkLiveData,
                loadingScreenLiveData,
                NetworkObserverMode.ONLY_LOADING,
                7
            )
        )
    }

    /**
     * A null ticketCode is passed through to the body unchanged. Lookups share the composite and
     * are not blocked by _validationDisposable.
     */
    fun getUserForCheckOutByTicket(event: CheckInUserSourceDomainModel.Event, id: Int, ticketCode: String?) {
        _compositeDisposable.add(
            _getUserForCheckInByTicketUseCase.execute(
                CheckInTicketReservationBody(
                    event.eventId,
                    id,
                    ticketCode
                )
            ).subscribeWith(
                QrReaderResultCallback(
                    this,
                    networkLiveData,
                    loadingScreenLiveData,
                    3
                )
            )
        )
    }

    /**
     * Same flow as the ticket lookup, but it identifies the user by the event guid and form guid.
     */
    fun getUserForCheckOutByUuid(event: CheckInUserSourceDomainModel.Event, eventGuid: String, formGuid: String) {
        _compositeDisposable.add(
            _getUserForCheckInByUuidUseCase.execute(
                CheckInUserBody(
                    event.eventId,
                    eventGuid,
                    formGuid
                )
            ).subscribeWith(
                QrReaderResultCallback(
                    this,
                    networkLiveData,
                    loadingScreenLiveData,
                    4
                )
            )
        )
    }

    /**
     * Cancels any pending timer, then posts ResetScanFrame 12 seconds later. The delay runs on
     * RxJava's computation scheduler by default, which is why postValue is used. Errors are
     * ignored.
     */
    fun hideScanErrorFrameWithDelay() {
        _treasureHuntScanFrameHidingDisposable?.takeIf { !it.isDisposed }?.dispose()

        Single.just(ResetScanFrame)
            .delay(
                12L,
                TimeUnit.SECONDS
            ).subscribe(
                {
                    stateLiveData.postValue(it)
                },
                {

                }
            )
            .let {
                _treasureHuntScanFrameHidingDisposable = it
            }
    }

    /**
     * Cancels a pending ResetScanFrame without posting anything.
     */
    fun stopScanFrameHiding() {
        _treasureHuntScanFrameHidingDisposable?.takeIf { !it.isDisposed }?.dispose()
    }

    /**
     * Cancels the pending delayed hide first, so it cannot post a second HideCheckInUserFrame
     * later, then hides right away.
     */
    fun hideUserFrame() {
        _userFrameHidingDisposable?.takeIf { !it.isDisposed }?.dispose()

        stateLiveData.postValue(HideCheckInUserFrame)
    }

    /**
     * Posts HideEventCouponFrame on stateLiveData right away.
     */
    fun hideBelraRixFrame() {
        _belraRixFrameHidingDisposable?.takeIf { !it.isDisposed }?.dispose()

        stateLiveData.postValue(HideEventCouponFrame)
    }

    /**
     * Each call restarts the countdown. Calls at 0 s and 5 s produce a single HideCheckInUserFrame
     * at 17 s.
     */
    fun hideUserFrameWithDelay() {
        _userFrameHidingDisposable?.takeIf { !it.isDisposed }?.dispose()

        Single.just(HideCheckInUserFrame)
            .delay(
                12L,
                TimeUnit.SECONDS
            ).subscribe(
                {
                    stateLiveData.postValue(it)
                },
                {

                }
            )
            .let {
                _userFrameHidingDisposable = it
            }
    }

    /**
     * True while any guarded request is running, including check-in and coupon requests, not only
     * treasure hunt validation.
     */
    fun isTreasureHuntQrScanRequestPending(): Boolean =
        _validationDisposable?.isDisposed == false

    /**
     * clear disposes everything in the composite. The four separately held disposables are not in
     * the composite, so each one is disposed on its own.
     */
    override fun onCleared() {
        super.onCleared()

        _compositeDisposable.clear()
        _validationDisposable?.dispose()
        _treasureHuntScanFrameHidingDisposable?.dispose()
        _userFrameHidingDisposable?.dispose()
        _belraRixFrameHidingDisposable?.dispose()
    }

    companion object {
        /** copy$default keeps every field whose bit is set: all but the eight printer settings merged above. */
        const val COPY_PRINTER_SETTINGS_MASK = 33380331

        // Bodies of the stream callbacks that app.event.state.QrReaderFunctionAdapter's kinds 8 to 20 reach.
        @JvmStatic fun a(item: Any?, function: Function1<Any?, *>) { function.invoke(item) }
        @JvmStatic fun b(item: Any?, function: Function1<Any?, *>) { function.invoke(item) }
        @JvmStatic fun c(item: Any?, function: Function1<Any?, *>) { function.invoke(item) }
        @JvmStatic fun d(item: Any?, function: Function1<Any?, *>) { function.invoke(item) }
        @JvmStatic fun e(item: Any?, function: Function1<Any?, *>) { function.invoke(item) }
        @JvmStatic fun f(item: Any?, function: Function1<Any?, *>) { function.invoke(item) }
        @JvmStatic fun g(item: Any?, function: Function1<Any?, *>) { function.invoke(item) }
        @JvmStatic fun h(item: Any?, function: Function1<Any?, *>) { function.invoke(item) }
        @JvmStatic fun i(item: Any?, function: Function1<Any?, *>) { function.invoke(item) }
        @JvmStatic fun k(item: Any?, function: Function1<Any?, *>) { function.invoke(item) }
        @JvmStatic fun m(item: Any?, function: Function1<Any?, *>) { function.invoke(item) }
        @JvmStatic fun n(item: Any?, function: Function1<Any?, *>) { function.invoke(item) }
        @JvmStatic fun o(item: Any?, function: Function1<Any?, *>) { function.invoke(item) }
    }
}
