package com.quaderel.app.ui.event.tormetor

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.navArgs
import app.injection2.ViewModelFactory
import app.navigation.tormetor.TormeTorFragmentArgs
import app.tormetor.items.TormeTorListener
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/** The lead scan list screen: its component comes with the navigation arguments. */
class TormeTorFragment : Fragment(), TormeTorListener {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    val args: TormeTorFragmentArgs by navArgs()

    val tormeTorViewModel: TormeTorViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(TormeTorViewModel::class.java)
    }

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        tormeTorViewModel.init(args.component)
    }
}
