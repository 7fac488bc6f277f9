package com.quaderel.app.ui.global.settings.licenses

import app.analytics2.ScreenOnTimeRecorder
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.android.material.button.MaterialButton
import com.quaderel.app.firebase.analytics.ViewTag
import android.content.Intent
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import com.quaderel.viamedica.R
import helpers.showLicense
import app.analytics.events.AnalyticsEventLogger

class LicensesFragment : Fragment() {

    /**
     * Typed to allow null values, but findCachedView only ever stores non-null views.
     */
    private val viewCache: MutableMap<Int, View?> = mutableMapOf()

    companion object {
        const val defaultIndex = 0
    }

    /**
     * Reads from the fragment's view, so it returns null and caches nothing before onCreateView or
     * after onDestroyView; callers cast the result with as, so a missing id throws.
     */
    fun findCachedView(id: Int): View? =
        viewCache[id] ?: view?.findViewById<View>(id)?.also { viewCache[id] = it }

    override fun onAttach(context: Context) {
        // The recorder is started with this fragment and kept in no field; both it and the display
        // log run before super.onAttach.
        ViewTag.LicensesViewTag.let { viewTag ->
            ScreenOnTimeRecorder(viewTag, null, null).apply { start(this@LicensesFragment) }
            AnalyticsEventLogger.logDisplayScreen(viewTag)
        }
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_licenses, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing here makes the next onViewCreated look views up again in the new hierarchy
        // instead of reusing views from the destroyed one.
        viewCache.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (findCachedView(R.id.android_licenses_button) as MaterialButton).setOnClickListener {
            // A new Intent is built on every click, and the list it opens is a separate activity
            // rather than part of this layout.
            startActivity(Intent(requireContext(), OssLicensesMenuActivity::class.java))
        }

        (findCachedView(R.id.dagger_license_view) as LicenseView)
            .showLicense("Dagger 2:", "Copyright 2012 The Dagger Authors", this, R.id.okhttp_license_view)
            .showLicense("OkHttp:", "Copyright 2016 Square, Inc.", this, R.id.retrofit_license_view)
            .showLicense("Retrofit:", "Copyright 2013 Square, Inc.", this, R.id.gson_license_view)
            .showLicense("GSON:", "Copyright 2008 Google Inc.", this, R.id.ahbottomnavigation_license_view)
            .showLicense("AHBottomNavigation:",
                "AHBottomNavigation library for Android\nCopyright (c) 2018 Pierre Martin (http://pmartin.example).",
                this, R.id.crashlytics_license_view)
            .apply {
                // The receiver here is what the last showLicense returned, used as a LicenseView;
                // the title, header and MIT body are then set directly.
                setTitle("Crashlytics:")
                setHeader("Copyright (c) 2008 Logical Awesome, LLC")
                showMitLicense()
            }

        (findCachedView(R.id.downloadprogressbar_license_view) as LicenseView)
            .showLicense("DownloadProgressBar:", "Copyright 2015 Adam Nowak", this, R.id.easypermissions_license_view)
            .showLicense("Easy Permissions:", "\tCopyright 2017 Google", this, R.id.facebook_license_view)
            .apply {
                // This entry gets a custom body in place of either standard text; setHeader also
                // makes its header visible.
                setTitle("Facebook SDK:")
                setHeader("Copyright (c) 2014-present, Facebook, Inc. All rights reserved.")
                // Assigned verbatim, so each embedded newline, including the blank lines between
                // paragraphs, appears as a line break in the TextView.
                setCustomDescription("You are hereby granted a non-exclusive, worldwide, royalty-free license to use,\n" +
                        "copy, modify, and distribute this software in source code or binary form for use\n" +
                        "in connection with the web services and APIs provided by Facebook.\n" +
                        "\n" +
                        "As with any software that integrates with the Facebook platform, your use of\n" +
                        "this software is subject to the Facebook Developer Principles and Policies\n" +
                        "[http://developers.facebook.com/policy/]. This copyright notice shall be\n" +
                        "included in all copies or substantial portions of the software.\n" +
                        "\n" +
                        "THE SOFTWARE IS PROVIDED \"AS IS\", WITHOUT WARRANTY OF ANY KIND, EXPRESS OR\n" +
                        "IMPLIED, INCLUDING BUT NOT LIMITED TO THE WARRANTIES OF MERCHANTABILITY, FITNESS\n" +
                        "FOR A PARTICULAR PURPOSE AND NONINFRINGEMENT. IN NO EVENT SHALL THE AUTHORS OR\n" +
                        "COPYRIGHT HOLDERS BE LIABLE FOR ANY CLAIM, DAMAGES OR OTHER LIABILITY, WHETHER\n" +
                        "IN AN ACTION OF CONTRACT, TORT OR OTHERWISE, ARISING FROM, OUT OF OR IN\n" +
                        "CONNECTION WITH THE SOFTWARE OR THE USE OR OTHER DEALINGS IN THE SOFTWARE.")
            }

        (findCachedView(R.id.googlevision_license_view) as LicenseView)
            .apply {
                // A single LicenseView filled without any chain, with its own notice text instead
                // of the standard Apache resource.
                setTitle("Google Vision:")
                setHeader("Copyright 2015 Google, Inc. All Rights Reserved.")
                // Paragraph breaks come from the paired newlines; the other fragments join with
                // trailing spaces so the TextView wraps them as running text.
                setCustomDescription("Licensed to the Apache Software Foundation (ASF) under one or more contributor license " +
                        "agreements. See the NOTICE file distributed with this work for additional information regarding copyright " +
                        "ownership. The ASF licenses this file to you under the Apache License, Version 2.0 (the \"License\"); you may not " +
                        "use this file except in compliance with the License. You may obtain a copy of the License at\n" +
                        "\n" +
                        "http://www.apache.org/licenses/LICENSE-2.0\n" +
                        "\n" +
                        "Unless required by applicable law or agreed to in writing, software distributed under the License is distributed on " +
                        "an \"AS IS\" BASIS, WITHOUT WARRANTIES OR CONDITIONS OF ANY KIND, either express or implied. See the License for the " +
                        "specific language governing permissions and limitations under the License.")
            }

        (findCachedView(R.id.jodatime_license_view) as LicenseView)
            .apply {
                // No setHeader call, so this header keeps whatever visibility the layout gives it.
                setTitle("joda-time-android:")
                showApacheLicense()
            }

        (findCachedView(R.id.materialedittext_license_view) as LicenseView)
            .showLicense("MaterialEditText:", "Copyright 2014 sampledev", this, R.id.readmoretextview_license_view)
            .showLicense("ReadMoreTextView:", "Copyright 2016 Carlos Ruiz", this, R.id.picasso_license_view)
            .showLicense("Picasso:", "Copyright 2013 Square, Inc.", this, R.id.qrreader_license_view)
            .showLicense("QrReader:", "Copyright 2016 Ravi Kumar", this, R.id.stetho_license_view)
            .apply {
                // Closes the third chain in the same way as the first, with a header and the MIT
                // body.
                setTitle("Stetho:")
                setHeader("Copyright (c) Facebook, Inc. and its affiliates.")
                showMitLicense()
            }

        (findCachedView(R.id.timber_license_view) as LicenseView)
            .showLicense("Timber:", "Copyright 2013 John Smith", this, R.id.shimmer_license_view)
            .showLicense("ShimmerRecyclerView:", "Copyright 2017 Anil Mehta", this, R.id.pageindicatorview_license_view)
            .showLicense("PageIndicatorView:", "Copyright 2017 Ivan Petrenko", this, R.id.qrgen_license_view)
            .apply {
                // Ends the fourth chain with a title and the Apache body but no header.
                setTitle("QRGen:")
                showApacheLicense()
            }

        (findCachedView(R.id.materialcomponent_license_view) as LicenseView)
            .apply {
                // Standalone card with the title and the Apache body only.
                setTitle("Material Components for Android:")
                showApacheLicense()
            }

        (findCachedView(R.id.simpleratingbar_license_view) as LicenseView)
            .showLicense("SimpleRatingBar:", "Copyright 2016 Diego Fernandez", this, R.id.paginate_license_view)
            .showLicense("Paginate:", "Copyright 2015 Luka Horvat", this, R.id.roundcornerprogressbar_license_view)
            .showLicense("RoundCornerProgressBar:", "Copyright 2015 devnorth", this, R.id.smartlocation_license_view)
            .apply {
                // Last card of the chain that starts with the rating bar entry, given a header and
                // the MIT body.
                setTitle("Smart Location Library:")
                setHeader("Copyright (c) 2013-2017 Pablo Garcia")
                showMitLicense()
            }

        (findCachedView(R.id.rxandroid_license_view) as LicenseView)
            .showLicense("RxAndroid:", "Copyright 2015 The RxAndroid authors", this, R.id.rxjava_license_view)
            .showLicense("RxJava:", "Copyright (c) 2016-present, RxJava Contributors.", this, R.id.rxbinding_license_view)
            .showLicense("RxBinding:", "Copyright (C) 2015 John Smith", this, R.id.touchimageview_license_view)
            .apply {
                // Ends the reactive-libraries chain with a title and the MIT body, leaving the
                // header untouched.
                setTitle("TouchImageView:")
                showMitLicense()
            }

        (findCachedView(R.id.pusher_license_view) as LicenseView)
            .apply {
                // Standalone card given a header, which makes it visible, and the MIT body.
                setTitle("Pusher Java Library:")
                setHeader("Copyright 2013, Pusher")
                showMitLicense()
            }

        (findCachedView(R.id.android_svg_license_view) as LicenseView)
            .apply {
                // Last card filled on this screen, with a header and the Apache body.
                setTitle("Android SVG:")
                setHeader("Copyright 2013-2018 Cave Rock Software Ltd")
                showApacheLicense()
            }
    }

}
