package com.quaderel.app.ui.global.authorize

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.injection2.ViewModelFactory
import com.quaderel.viamedica.R
import dagger.android.AndroidInjection
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.HasSupportFragmentInjector
import javax.inject.Inject

/**
 * Hosts the login, registration, password and consent screens. The intent's extras
 * ("source_view_tag", "authorization_mode", "event_id") become the start arguments of the login
 * screen, or of the register form in "authorization_mode_register"; the screens set the result and finish.
 */
class AuthorizeActivity : AppCompatActivity(), HasSupportFragmentInjector {

    companion object {
        const val EXTRA_USER_ACTIONS = "extra_user_actions"
    }

    @Inject
    lateinit var dispatchingAndroidInjectorService: DispatchingAndroidInjector<Fragment>

    @Inject
    lateinit var vmFactory: ViewModelFactory

    lateinit var _navController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_authorize)

        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.authorize_nav_host_fragment) as NavHostFragment
        _navController = navHostFragment.navController
        if (savedInstanceState == null) {
            val navGraph = _navController.navInflater.inflate(R.xml.navigation_main)
            val register = intent.getStringExtra("authorization_mode") == "authorization_mode_register"
            navGraph.setStartDestination(if (register) R.id.registerFragment else R.id.loginFragment)
            // The login screen requires "source_view_tag"; a caller that names no screen passes none.
            val startArguments = Bundle(intent.extras ?: Bundle())
            if (!startArguments.containsKey("source_view_tag")) startArguments.putParcelable("source_view_tag", null)
            _navController.setGraph(navGraph, startArguments)
        }
    }

    override fun supportFragmentInjector(): DispatchingAndroidInjector<Fragment> =
        dispatchingAndroidInjectorService
}
