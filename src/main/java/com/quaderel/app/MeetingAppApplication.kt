/*
 * Sets up process-wide services when the app process starts. It assembles the injection graph,
 * keeps the injectors that activities, fragments and services ask for, and gives WorkManager a
 * worker factory built from that graph. onCreate also installs Joda-Time zone data once, hands a
 * FirebaseAnalytics instance to a static logger, and installs a Picasso singleton backed by a
 * disk-cached OkHttp client. Every lateinit field is assigned in onCreate, so the getters below
 * work only after it has run.
 */
package com.quaderel.app

import android.app.Application
import android.content.Intent
import android.content.IntentFilter
import androidx.work.Configuration
import com.google.firebase.analytics.FirebaseAnalytics
import com.quaderel.app.common.work.worker.LoadRemainingEventComponentsWorker
import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso
import android.app.Activity
import android.app.Service
import tags.BusinessMatchingAcceptedFragmentTag
import dagger.android.AndroidInjector
import dagger.android.HasActivityInjector
import dagger.internal.Preconditions
import injection.ActivityInjector
import injection.HasFragmentInjector
import dagger.android.HasServiceInjector
import java.io.File
import java.io.IOException
import java.util.Collections
import net.danlew.android.joda.TimeZoneChangedReceiver as TimeZoneChangeReceiver
import net.danlew.android.joda.ResourceZoneInfoProvider as TimeZoneProvider
import app.event.url.ComponentUrls
import app.injection.AppComponent
import okhttp3.Cache
import okhttp3.OkHttpClient
import org.joda.time.DateTimeZone
import app.crashlytics.ReportBuilder
import routes.ComponentRouteFactory
import work.MapWorkerFactory
import app.analytics.events.AnalyticsEventLogger
import heartbeat.HeartbeatFactory
import network.NetworkHeadersInterceptor
import imaging.ImageRequestHandler

class MeetingAppApplication : Application(), HasActivityInjector, HasFragmentInjector, HasServiceInjector,
    Configuration.Provider {

    lateinit var activityInjector: ActivityInjector

    private lateinit var fragmentInjector: ActivityInjector

    /** Injects services (FCMService) through the same injector map. */
    lateinit var serviceDispatchingAndroidInjector: ActivityInjector

    lateinit var mainWorkerFactory: MapWorkerFactory

    override fun onCreate() {
        super.onCreate()

        // Builds the dependency graph by hand and fills in the injected fields
        val componentBuilder = ReportBuilder()
        // Application must be set before the Preconditions check below, which throws
        // IllegalStateException when it is null; the other four fields get default objects only
        // when the builder left them null.
        componentBuilder.application = this
        if (componentBuilder.heartbeatFactory == null) {
            componentBuilder.heartbeatFactory = HeartbeatFactory(11)
        }
        if (componentBuilder.routeFactory == null) {
            componentBuilder.routeFactory = ComponentRouteFactory(11)
        }
        if (componentBuilder.fragmentTag == null) {
            componentBuilder.fragmentTag = BusinessMatchingAcceptedFragmentTag(12)
        }
        if (componentBuilder.secondaryRouteFactory == null) {
            componentBuilder.secondaryRouteFactory = ComponentRouteFactory(12)
        }
        Preconditions.checkBuilderRequirement(componentBuilder.application, Application::class.java)
        val appComponent = AppComponent(
            componentBuilder.heartbeatFactory,
            componentBuilder.routeFactory,
            componentBuilder.fragmentTag,
            componentBuilder.secondaryRouteFactory,
            componentBuilder.application
        )
        // All three injectors wrap the same injectorMap from appComponent, each with an empty
        // second map, so they resolve from one shared set of entries.
        activityInjector = ActivityInjector(appComponent.injectorMap, Collections.emptyMap())
        fragmentInjector = ActivityInjector(appComponent.injectorMap, Collections.emptyMap())
        serviceDispatchingAndroidInjector = ActivityInjector(appComponent.injectorMap, Collections.emptyMap())
        // LoadRemainingEventComponentsWorker is the only class in this map, paired with its
        // provider from appComponent.
        mainWorkerFactory = MapWorkerFactory(
            Collections.singletonMap(
                LoadRemainingEventComponentsWorker::class.java,
                appComponent.loadRemainingEventComponentsWorkerProvider
            )
        )

        // Loads the Joda-Time zone data only once per process
        if (!ComponentUrls.initialized) {
            // The flag lives in ComponentUrls and is raised before the provider is installed, so a
            // later pass through this block in the same process skips both the provider and the
            // receiver registration.
            ComponentUrls.initialized = true
            try {
                DateTimeZone.setProvider(TimeZoneProvider(this))
            } catch (e: IOException) {
                // A failed read of the zone data stops app startup with an unchecked exception
                // instead of continuing without zone support.
                throw RuntimeException("Could not read ZoneInfoMap. You are probably using Proguard wrong.", e)
            }
            this.applicationContext.registerReceiver(
                TimeZoneChangeReceiver(),
                IntentFilter(Intent.ACTION_TIMEZONE_CHANGED)
            )
        }

        val instance = FirebaseAnalytics.getInstance(this)
        AnalyticsEventLogger._firebaseAnalytics = instance

        // 200 * 1024 * 1024 = 209,715,200 bytes; the L suffix makes the product a Long, the type
        // Cache takes for its size.
        val cacheSize = 200 * 1024 * 1024L
        val dir = File(applicationContext.cacheDir, "image-cache")
        val cache = Cache(dir, cacheSize)
        // A network interceptor sees only requests that reach the network, so responses served
        // from the image-cache directory skip NetworkHeadersInterceptor.
        val okHttpClient = OkHttpClient.Builder()
            .addNetworkInterceptor(NetworkHeadersInterceptor())
            .cache(cache)
            .build()
        val okHttp3Downloader = OkHttp3Downloader(okHttpClient)

        val picassoBuilder = Picasso.Builder(this)
            .downloader(okHttp3Downloader)
            .addRequestHandler(ImageRequestHandler(0))
        picassoBuilder.indicatorsEnabled(false)
        // Picasso lets the singleton be set only once and throws IllegalStateException if one
        // already exists, so this must run before any Picasso.get() call.
        Picasso.setSingletonInstance(picassoBuilder.build())
    }

    /**
     * Reads mainWorkerFactory, so if WorkManager asks for its configuration before onCreate has
     * assigned it, the lateinit access throws UninitializedPropertyAccessException.
     */
    override fun getWorkManagerConfiguration(): Configuration =
        Configuration.Builder()
            .setWorkerFactory(mainWorkerFactory)
            .build()

    @Suppress("UNCHECKED_CAST")
    override fun activityInjector(): AndroidInjector<Activity> = activityInjector as AndroidInjector<Activity>

    @Suppress("UNCHECKED_CAST")
    override fun serviceInjector(): AndroidInjector<Service> =
        serviceDispatchingAndroidInjector as AndroidInjector<Service>

    override fun getFragmentInjector(): ActivityInjector = fragmentInjector
}
