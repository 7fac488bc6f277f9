package com.quaderel.app.ui.event.tormetor.formslist

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.navArgs
import app.bralavo.model.TormeTorFormsListFragmentArgs
import app.injection2.ViewModelFactory
import app.tormetor.options.TormeTorFormsListCallbacks
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/** The lead scan forms list screen: its component comes with the navigation arguments. */
class TormeTorFormsListFragment : Fragment(), TormeTorFormsListCallbacks {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    val args: TormeTorFormsListFragmentArgs by navArgs()

    val viewModel: TormeTorFormsListViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(TormeTorFormsListViewModel::class.java)
    }

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.init(args.component)
    }
}
