/*
 * Gathers lowercased strings from an Android view tree and tests them against indicator strings,
 * next to a color-lightening helper, a response body converter and a value supplier.
 * collectViewKeys reads a view's own text, tag, content description and resource entry name;
 * collectTexts walks down through children; collectSiblingTexts applies collectTexts to the other
 * children of the same parent. matchesIndicators then tests indicators against such keys. The view
 * and matching methods first ask SafeGuard whether they are marked as crashing, return null or
 * false if so, and pass any caught Throwable to SafeGuard.
 */
package app.viewscan

import android.content.res.Resources
import android.graphics.Color
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import com.google.android.gms.internal.measurement.k6_2
import com.google.android.gms.internal.measurement.m6_2
import converter.ResponseConverter
import crashguard.SafeGuard
import flags.FlagRegistry
import flags.FlagSupplier
import java.util.Locale
import okhttp3.ResponseBody
import okio.Buffer
import viewtree.ViewTreeUtils

/**
 * Collects the text and identifiers found in a view tree and matches them
 * against indicator strings.
 */
class ViewTextCollector : ResponseConverter, FlagSupplier {
    // ---- Public API ---- //

    companion object {
        /** Extracts the text, tag, content description and resource entry name of a view, lowercased. */
        @JvmStatic
        fun collectViewKeys(view: View): ArrayList<String>? {
            if (SafeGuard.isCrashing(ViewTextCollector::class.java)) return null
            try {
                val texts = ArrayList<String>().apply {
                    add(ViewTreeUtils.getText(view))
                    view.tag?.let { add(it.toString()) }
                    view.contentDescription?.let { add(it.toString()) }
                    try {
                        if (view.id != View.NO_ID) {
                            // A resource name has the form package:type/entry, e.g. pkg:id/submit,
                            // which splits into two parts and contributes submit; an ID without a
                            // name throws NotFoundException, caught here so the other keys are
                            // kept.
                            val resourceName = view.resources.getResourceName(view.id)
                            resourceName.split("/".toRegex())
                                .toTypedArray()
                                .takeIf { it.size == 2 }
                                ?.let { add(it[1]) }
                        }
                    } catch (e: Resources.NotFoundException) {
                        // Resource not found. Ignore
                    }
                }

                val lowercase = ArrayList<String>()
                for (text in texts) {
                    // Empty strings and strings longer than 100 characters are dropped; exactly
                    // 100 still passes here.
                    if (text.isNotEmpty() && text.length <= 100) {
                        lowercase.add(text.lowercase(Locale.getDefault()))
                    }
                }

                return lowercase
            } catch (e: Throwable) {
                SafeGuard.handleThrowable(ViewTextCollector::class.java, e)
            }
            return null
        }

        @JvmStatic
        fun lightenColorHex(colorString: String): String {
            // parseColor throws IllegalArgumentException for an unrecognised string, and this
            // method has no SafeGuard handling.
            val originalColor = Color.parseColor(colorString)
            val lightenedColor = ColorUtils.blendARGB(
                originalColor,
                Color.WHITE,
                0.5f
            ) // 50% lighter
            // blendARGB averages each channel with white and truncates, so #000000 gives 127 per
            // channel and returns #7F7F7F; the mask drops alpha so exactly six hex digits are
            // printed.
            return "#%06X".format(lightenedColor and 0xFFFFFF)
        }

        /**
         * The instance whose collectTexts and texts back the companion's sibling and matching
         * helpers.
         */
        @JvmField
        val textScanner = ViewTextCollector()

        @JvmField
        val viewScanner = ViewTextCollector()

        @JvmField
        val colorScanner = ViewTextCollector()

        /** Collects the texts of the other children of [view]'s parent. */
        @JvmStatic
        fun collectSiblingTexts(view: View): ArrayList<String>? {
            if (SafeGuard.isCrashing(ViewTextCollector::class.java)) return null
            return try {
                val texts = ArrayList<String>()
                val parent = ViewTreeUtils.getParentViewGroup(view)
                val siblings = parent?.let { ViewTreeUtils.getChildren(it) }
                if (siblings != null) {
                    for (sibling in siblings) {
                        // The view itself is skipped by equality so only its siblings contribute;
                        // a view with no ViewGroup parent yields an empty list.
                        if (view != sibling) {
                            texts.addAll(
                                textScanner.collectTexts(sibling)!!
                            )
                        }
                    }
                }
                texts
            } catch (e: Throwable) {
                SafeGuard.handleThrowable(ViewTextCollector::class.java, e)
                null
            }
        }

        /** Checks if any indicator contains one of the keys. */
        @JvmStatic
        fun matchesIndicators(
            indicators: ArrayList<String>,
            keys: ArrayList<String>
        ): Boolean {
            if (SafeGuard.isCrashing(ViewTextCollector::class.java)) return false
            return try {
                // A key must be a substring of an indicator, so indicator submit_button matches
                // key submit but not the reverse; empty indicators or keys give false.
                indicators.any { indicator ->
                    textScanner.texts(indicator, keys)
                }
            } catch (e: Throwable) {
                SafeGuard.handleThrowable(ViewTextCollector::class.java, e)
                false
            }
        }
    }

    override fun get(): Any {
        // read so that the flag registry is initialized
        val registeredFlags = FlagRegistry.flags
        k6_2.c.a() as m6_2
        return m6_2.t.b() as Long
    }

    /** Reads the whole body into memory and returns a copy backed by that buffer. */
    override fun convert(value: Any?): Any? {
        // Anything that is not a ResponseBody throws ClassCastException here, before the try.
        val body = value as ResponseBody
        try {
            val buffer = Buffer()
            // The whole stream is buffered in memory so the returned body stays readable after the
            // original is closed in finally; content type and length are carried over.
            body.source().readAll(buffer)
            return ResponseBody.create(body.contentType(), body.contentLength(), buffer)
        } finally {
            body.close()
        }
    }

    /** Collects the lowercased text of [view] or of its descendant [TextView]s, skipping [EditText]s. */
    fun collectTexts(view: View): ArrayList<String>? {
        // Checks SafeGuard with this instance, whereas the companion helpers pass the class.
        if (SafeGuard.isCrashing(this)) return null
        try {
            val texts = ArrayList<String>()
            // EditText extends TextView, so this check must come before the TextView branch or
            // typed input would be collected.
            if (view is EditText) {
                // EditText content is not collected
                return texts
            }
            // A TextView is treated as a leaf and its children are not visited; text of 100
            // characters or more is skipped, a limit one lower than collectViewKeys uses.
            if (view is TextView) {
                val text = view.text.toString()
                if (text.isNotEmpty() && text.length < 100) {
                    texts.add(text.lowercase(Locale.getDefault()))
                }
                return texts
            }
            // Any other view recurses into its children depth first, appending their results in
            // child order.
            val children = ViewTreeUtils.getChildren(view)
            for (child in children) {
                texts.addAll(collectTexts(child)!!)
            }
            return texts
        } catch (e: Throwable) {
            SafeGuard.handleThrowable(this, e)
        }
        return null
    }

    private fun texts(element: String, elements: ArrayList<String>): Boolean {
        if (SafeGuard.isCrashing(this)) return false
        try {
            // True as soon as one entry of elements is a substring of element.
            return elements.any { text ->
                element.contains(text)
            }
        } catch (e: Throwable) {
            SafeGuard.handleThrowable(this, e)
        }
        return false
    }
}
