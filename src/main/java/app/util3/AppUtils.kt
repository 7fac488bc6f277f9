/*
 * Holds several unrelated helpers. These include marker symbols and empty-state singletons,
 * rebuilding BralaVoFragmentArgs from a navigation Bundle, copying a collection into an array that
 * follows the iterator rather than the reported size, unwrapping boxed values, layering a theme
 * overlay on a Context, and finding the class loader of a shared loader thread. The file-level
 * suppression lets the code name imported declarations that are not normally visible. The only
 * state that persists between calls is the cached loader and thread that getDynamiteClassLoader
 * fills.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")

package app.util3

import android.content.Context
import android.os.Bundle
import android.os.Looper
import android.os.Parcelable
import android.util.AttributeSet
import android.util.Log
import androidx.annotation.AttrRes
import androidx.annotation.StyleRes
import androidx.appcompat.view.ContextThemeWrapper
import app.bralavo.state.BralaVoFragmentArgs
import com.google.android.material.R
import com.quaderel.domain.component.model.ComponentDomainModel
import java.io.Serializable
import kotlinx.coroutines.Empty as AdminPanelFragmentTag
import kotlinx.coroutines.IncompleteStateBox as FormResultModule
import kotlinx.coroutines.internal.Symbol

/**
 * Each val is created once when the file is initialised, so every reader gets the same instance.
 */
val COMPLETING_ALREADY = Symbol("COMPLETING_ALREADY")

val COMPLETING_WAITING_CHILDREN = Symbol("COMPLETING_WAITING_CHILDREN")

val COMPLETING_RETRY = Symbol("COMPLETING_RETRY")

val TOO_LATE_TO_CANCEL = Symbol("TOO_LATE_TO_CANCEL")

val SEALED = Symbol("SEALED")

/**
 * Extracts [BralaVoFragmentArgs] from the passed [Bundle].
 */
fun extractComponentArgs(bundle: Bundle): BralaVoFragmentArgs {
    // The class loader must be set before get() so the Bundle can rebuild the component's class
    // when it unparcels.
    bundle.setClassLoader(BralaVoFragmentArgs::class.java.classLoader)
    if (!bundle.containsKey("component")) {
        throw IllegalArgumentException("Required argument \"component\" is missing and does not have an android:defaultValue")
    }
    // The check uses the declared type, so either every call reaches get() or every call throws.
    val component = if (Parcelable::class.java.isAssignableFrom(ComponentDomainModel::class.java) ||
        Serializable::class.java.isAssignableFrom(ComponentDomainModel::class.java)
    ) {
        bundle.get("component") as ComponentDomainModel?
    } else {
        throw UnsupportedOperationException(ComponentDomainModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
    }
    // A key that is present but holds null is also rejected, so the returned args always have a
    // non-null component.
    if (component == null) {
        throw IllegalArgumentException("Argument \"component\" is marked as non-null but was passed a null value.")
    }
    // "deep_link" is optional: a missing key gives null, and a present key is read as a String.
    val deepLink = if (bundle.containsKey("deep_link")) {
        bundle.getString("deep_link")
    } else {
        null
    }
    return BralaVoFragmentArgs(component, deepLink)
}

// Lazy: coroutines' Empty is package-private in its jar, so making one here fails at class init.
val emptyFalse by lazy { AdminPanelFragmentTag(false) }

val emptyTrue by lazy { AdminPanelFragmentTag(true) }

/**
 * Shared by every empty result, so empty input allocates nothing.
 */
val emptyArray: Array<Any?> = arrayOfNulls(0)

private const val MAX_ARRAY_SIZE = 2147483645

/**
 * Sizes the array from size but follows the iterator. If it yields more elements, the array grows;
 * if it yields fewer, the array is trimmed. For example, with size 4 and six elements, after four
 * writes newSize = (4*3+1) ushr 1 = 6, and the copy continues.
 */
fun Collection<*>.collectionToArray(): Array<Any?> {
    val size = size
    if (size == 0) return emptyArray
    val it = iterator()
    if (!it.hasNext()) return emptyArray
    var result = arrayOfNulls<Any>(size)
    var i = 0
    while (true) {
        result[i++] = it.next()
        if (i >= result.size) {
            if (!it.hasNext()) return result
            // Grows by about half. newSize comes out no larger than i only when i*3+1 no longer
            // fits in 32 unsigned bits. In that case it jumps to MAX_ARRAY_SIZE, and once i has
            // reached that cap an OutOfMemoryError ends the copy.
            var newSize = (i * 3 + 1).ushr(1)
            if (newSize <= i) {
                if (i >= MAX_ARRAY_SIZE) throw OutOfMemoryError()
                newSize = MAX_ARRAY_SIZE
            }
            result = result.copyOf(newSize)
        } else if (!it.hasNext()) {
            // Trims to the count actually read, so no trailing nulls remain.
            return result.copyOf(i)
        }
    }
}

/**
 * Uses the same growth rule as collectionToArray but fills the caller's array when size fits. A
 * null is written after the last element when there is room, following the toArray(T[])
 * convention.
 */
fun Collection<*>.collectionToTypedArray(array: Array<Any?>): Array<Any?> {
    val size = size
    if (size == 0) {
        if (array.isNotEmpty()) array[0] = null
        return array
    }
    val it = iterator()
    if (!it.hasNext()) {
        if (array.isNotEmpty()) array[0] = null
        return array
    }
    // A new array is made by reflection with the caller's component type, so the result keeps that
    // runtime element type.
    var result = if (size <= array.size) array else java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
    var i = 0
    while (true) {
        result[i++] = it.next()
        if (i >= result.size) {
            if (!it.hasNext()) return result
            var newSize = (i * 3 + 1).ushr(1)
            if (newSize <= i) {
                if (i >= MAX_ARRAY_SIZE) throw OutOfMemoryError()
                newSize = MAX_ARRAY_SIZE
            }
            result = result.copyOf(newSize)
        } else if (!it.hasNext()) {
            // Only the caller's own array gets the null marker; a new or grown array is trimmed to
            // i instead.
            if (result == array) {
                array[i] = null
                return array
            }
            return result.copyOf(i)
        }
    }
}

/**
 * Unboxes passed value if it's wrapped in [FormResultModule], otherwise it returns
 * the original value.
 */
fun unwrapValue(value: Any?): Any? = (value as? FormResultModule)?.state ?: value

/**
 * ANDROID_THEME_INDEX and APP_COMPAT_THEME_INDEX index this array: 0 is the platform theme
 * attribute and 1 is the one from the material R class.
 */
val themeAttrs = intArrayOf(android.R.attr.theme, R.attr.theme)
val themeOverlayAttrs = intArrayOf(com.quaderel.viamedica.R.attr.materialThemeOverlay)

/**
 * Wraps the context with the materialThemeOverlay resolved from [attrs], then applies
 * the android:theme (or app theme) attribute on top of it.
 */
fun Context.wrapWithMaterialTheme(
    attrs: AttributeSet?,
    @AttrRes defStyleAttr: Int,
    @StyleRes defStyleRes: Int
): Context {
    // Resolves the overlay from the XML attributes, falling back to defStyleAttr and defStyleRes.
    // 0 means none was found, and the TypedArray is recycled before the id is returned.
    val materialOverlay = obtainStyledAttributes(
        attrs, themeOverlayAttrs, defStyleAttr, defStyleRes
    ).run {
        val themeOverlay = getResourceId(THEME_OVERLAY_INDEX, /* defValue= */ 0)
        recycle()
        themeOverlay
    }

    // Nothing to do when there is no overlay or the context already uses it.
    val alreadyWrapped = this is ContextThemeWrapper &&
        this.themeResId == materialOverlay
    if (materialOverlay == 0 || alreadyWrapped) {
        return this
    }
    val context = ContextThemeWrapper(this, materialOverlay)

    // Extract android:theme attribute value and apply it on top of the existing theme if
    // it's present.
    val androidThemeId = obtainStyledAttributes(
        attrs, themeAttrs
    ).run {
        val androidTheme = getResourceId(ANDROID_THEME_INDEX, /* defValue= */ 0)
        val appCompatTheme = getResourceId(APP_COMPAT_THEME_INDEX, /* defValue= */ 0)
        recycle()
        // android:theme wins when both attributes are set. These are read against the original
        // context, not the wrapper.
        if (androidTheme != 0) androidTheme else appCompatTheme
    }
    if (androidThemeId != 0) {
        // With force true, the style's values replace any the overlay already defined.
        context.theme.applyStyle(
            androidThemeId,
            /* force= */ true
        )
    }

    return context
}

private const val THEME_OVERLAY_INDEX = 0

private const val ANDROID_THEME_INDEX = 0

private const val APP_COMPAT_THEME_INDEX = 1

var cachedClassLoader: ClassLoader? = null
var loaderThread: Thread? = null

/**
 * Returns the context class loader of the shared "GmsDynamite" thread, creating and
 * starting that thread in the "dynamiteLoader" group when it does not exist yet.
 */
@Synchronized
fun getDynamiteClassLoader(): ClassLoader? {
    // A cached non-null loader is returned directly. A null result leaves the cache empty, so the
    // next call searches again.
    if (cachedClassLoader == null) {
        var thread = loaderThread
        if (thread == null) {
            // The search starts from the main thread's group. Without one, no thread is found and
            // the function returns null.
            val threadGroup = Looper.getMainLooper().thread.threadGroup
            if (threadGroup == null) {
                thread = null
            } else {
                synchronized<Unit>(java.lang.Void::class.java) {
                    try {
                        // Looks for a "dynamiteLoader" group among the main group's subgroups,
                        // including nested ones, and creates it under the main group if none
                        // exists.
                        val length = threadGroup.activeGroupCount()
                        val threadGroupArr = arrayOfNulls<ThreadGroup>(length)
                        threadGroup.enumerate(threadGroupArr)
                        var loaderGroup: ThreadGroup? = null
                        for (i in 0 until length) {
                            val group = threadGroupArr[i]!!
                            if ("dynamiteLoader" == group.name) {
                                loaderGroup = group
                                break
                            }
                        }
                        if (loaderGroup == null) {
                            loaderGroup = ThreadGroup(threadGroup, "dynamiteLoader")
                        }
                        // Reuses a "GmsDynamite" thread in that group. Otherwise it starts a new
                        // DynamiteLoaderThread with a null context class loader.
                        val activeCount = loaderGroup.activeCount()
                        val threads = arrayOfNulls<Thread>(activeCount)
                        loaderGroup.enumerate(threads)
                        for (i in 0 until activeCount) {
                            val candidate = threads[i]!!
                            if ("GmsDynamite" == candidate.name) {
                                thread = candidate
                                break
                            }
                        }
                        if (thread == null) {
                            val newThread = DynamiteLoaderThread(loaderGroup)
                            thread = newThread
                            newThread.contextClassLoader = null
                            newThread.start()
                        }
                    } catch (e: SecurityException) {
                        Log.w(
                            "DynamiteLoaderV2CL",
                            "Failed to enumerate thread/threadgroup " + e.message
                        )
                    }
                }
            }
            // Stored so that later calls skip the group search; a null value makes the next call
            // search again.
            loaderThread = thread
        }
        val lock = thread
        if (lock != null) {
            // Reads the loader under the thread's own monitor. A SecurityException caches null.
            synchronized(lock) {
                cachedClassLoader = try {
                    val contextClassLoader = lock.contextClassLoader
                    contextClassLoader
                } catch (e2: SecurityException) {
                    Log.w(
                        "DynamiteLoaderV2CL",
                        "Failed to get thread context classloader " + e2.message
                    )
                    null
                }
            }
        }
    }
    return cachedClassLoader
}
