/*
 * Puts several small behaviours behind one class: Android logging at several levels, tagged with a
 * caller's method name, an RxJava error consumer, an identity mapper and an equality predicate.
 * Only accept and toString depend on opcode. The companion object packs a byte-string trie into an
 * int array for ByteStringOptions, recursing once per trie node over options that optionsOf has
 * sorted and pruned. It also reads the first meaningful line of a text stream.
 */
package app.util2

import android.content.IntentSender
import android.util.Log
import bytes.ByteStringOptions
import bytes.SegmentBuffer
import com.squareup.picasso.z_2
import functional.BinaryPredicate
import functional.Consumer
import functional.Mapper
import io.reactivex.exceptions.OnErrorNotImplementedException
import io.reactivex.plugins.RxJavaPlugins
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.util.LinkedList
import logging.LogWriter
import okio.ByteString
import org.mockito.exceptions.base.MockitoException

class CommonFunctions(val opcode: Int): z_2, LogWriter, Consumer<Any?>, Mapper<Any?, Any?>, BinaryPredicate<Any?, Any?> {

    /**
     * Frame 0 is this getter, so index 3 names a method further up the call chain; adding or
     * removing calls between a logging method and that caller changes the tag.
     */
    val methodName: String get() = Exception().stackTrace[3].methodName

    override fun a(e: IntentSender.SendIntentException, vararg messege: Any?) {
        val tag = methodName
        // The fixed text has no format specifiers, so String.format ignores any arguments and the
        // message is always that text.
        val message = if (messege.isNotEmpty()) {
            String.format("problem with startResolutionForResult", *messege)
        } else "problem with startResolutionForResult"
        Log.e(tag, message, e)
    }

    override fun accept(arg0: Any?) {
        // Opcode 5 drops the value, 6 reports it to RxJavaPlugins unchanged and any other opcode
        // wraps it first; except under 5, a non-Throwable argument fails the cast.
        when (opcode) {
            5 -> { }
            6 -> RxJavaPlugins.onError(arg0 as Throwable)
            else -> RxJavaPlugins.onError(OnErrorNotImplementedException(arg0 as Throwable))
        }
    }

    override fun apply(arg0: Any?): Any? {
        return arg0
    }

    override fun test(arg0: Any?, arg1: Any?): Boolean {
        // Reference equality is checked before equals, so test(null, null) is true and test(null,
        // x) is false for any non-null x.
        return arg0 === arg1 || arg0 != null && arg0 == arg1
    }

    override fun c(message: String, vararg messege: Any?) {
        val tag = methodName
        // Formatting happens only when arguments are given, so a message with a stray '%' and no
        // arguments is logged verbatim; c, d, e and f differ only in level: debug, info, error and
        // warning.
        val message = if (messege.isNotEmpty()) {
            String.format(message, *messege)
        } else message
        Log.d(tag, message)
    }

    override fun d(message: String, vararg messege: Any?) {
        val tag = methodName
        val message = if (messege.isNotEmpty()) {
            String.format(message, *messege)
        } else message
        Log.i(tag, message)
    }

    override fun e(message: String, vararg messege: Any?) {
        val tag = methodName
        val message = if (messege.isNotEmpty()) {
            String.format(message, *messege)
        } else message
        Log.e(tag, message)
    }

    override fun f(message: String, vararg messege: Any?) {
        val tag = methodName
        val message = if (messege.isNotEmpty()) {
            String.format(message, *messege)
        } else message
        Log.w(tag, message)
    }

    override fun toString(): String {
        return when (opcode) {
            5 -> "EmptyConsumer"
            7 -> "IdentityFunction"
            else -> super.toString()
        }
    }

    companion object {

        // Writes the trie node for byteStrings[fromIndex until toIndex], matching from byteStringOffset on.
        @JvmStatic
        fun buildTrieRecursive(
            nodeOffset: Long,
            node: SegmentBuffer,
            byteStringOffset: Int,
            byteStrings: ArrayList<ByteString>,
            fromIndex: Int,
            toIndex: Int,
            indexes: ArrayList<Int>
        ) {
            require(fromIndex < toIndex)
            for (i in fromIndex until toIndex) {
                require(byteStrings[i].size >= byteStringOffset)
            }
            var from = fromIndex
            var first = byteStrings[from]
            val last = byteStrings[toIndex - 1]
            var prefixIndex = -1
            // A string ending exactly at this offset equals the prefix the whole range shares, so
            // it sorts first; its caller index becomes the node's prefix result and it leaves the
            // range.
            if (byteStringOffset == first.size) {
                prefixIndex = indexes[from]
                from++
                first = byteStrings[from]
            }

            if (first[byteStringOffset] != last[byteStringOffset]) {
                // The strings differ at this offset: write a select node.
                var selectChoiceCount = 1
                for (i in from + 1 until toIndex) {
                    if (byteStrings[i - 1][byteStringOffset] != byteStrings[i][byteStringOffset]) {
                        selectChoiceCount++
                    }
                }
                // Offsets count ints: the node's ints so far, plus the buffer's start in the whole
                // trie, plus two header ints, plus one byte and one target per choice. At
                // nodeOffset 0, with an empty buffer and three choices, the children start at int
                // 8.
                val childNodesOffset = node.size / 4L + nodeOffset + 2L + selectChoiceCount * 2
                node.writeInt(selectChoiceCount)
                node.writeInt(prefixIndex)
                for (i in from until toIndex) {
                    val rangeByte = byteStrings[i][byteStringOffset]
                    if (i == from || rangeByte != byteStrings[i - 1][byteStringOffset]) {
                        node.writeInt(rangeByte.toInt() and 0xff)
                    }
                }
                val childNodes = SegmentBuffer()
                var rangeStart = from
                while (rangeStart < toIndex) {
                    val rangeByte = byteStrings[rangeStart][byteStringOffset]
                    var rangeEnd = toIndex
                    for (i in rangeStart + 1 until toIndex) {
                        if (rangeByte != byteStrings[i][byteStringOffset]) {
                            rangeEnd = i
                            break
                        }
                    }
                    // A range of one string that ends after this byte stores its caller index
                    // directly; otherwise a negated child offset is stored, so readers tell
                    // results from pointers by sign.
                    if (rangeStart + 1 == rangeEnd && byteStringOffset + 1 == byteStrings[rangeStart].size) {
                        node.writeInt(indexes[rangeStart])
                    } else {
                        node.writeInt(-1 * (childNodes.size / 4L + childNodesOffset).toInt())
                        buildTrieRecursive(childNodesOffset, childNodes, byteStringOffset + 1, byteStrings, rangeStart, rangeEnd, indexes)
                    }
                    rangeStart = rangeEnd
                }
                // Children are built in a separate buffer and appended after the whole node,
                // because their offsets were computed as starting past its last target.
                node.writeAll(childNodes)
            } else {
                // All strings share the next bytes: write a scan node.
                val min = minOf(first.size, last.size)
                var scanByteCount = 0
                var i = byteStringOffset
                // In a sorted range, bytes shared by the first and last strings are shared by
                // every string between them.
                while (i < min && first[i] == last[i]) {
                    scanByteCount++
                    i++
                }
                // The node holds two header ints, the scanned bytes and one target, so a
                // three-byte scan from an empty buffer at offset 0 puts the child at int 6.
                val childNodesOffset = node.size / 4L + nodeOffset + 2L + scanByteCount + 1L
                node.writeInt(-scanByteCount)
                node.writeInt(prefixIndex)
                val scanEnd = byteStringOffset + scanByteCount
                for (j in byteStringOffset until scanEnd) {
                    node.writeInt(first[j].toInt() and 0xff)
                }
                if (from + 1 == toIndex) {
                    check(scanEnd == byteStrings[from].size)
                    node.writeInt(indexes[from])
                } else {
                    val childNodes = SegmentBuffer()
                    node.writeInt(-1 * (childNodes.size / 4L + childNodesOffset).toInt())
                    buildTrieRecursive(childNodesOffset, childNodes, scanEnd, byteStrings, from, toIndex, indexes)
                    node.writeAll(childNodes)
                }
            }
        }

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun optionsOf(vararg byteStrings: ByteString): ByteStringOptions {
            if (byteStrings.isEmpty()) {
                // With no options the trie is a single select node with zero choices and no prefix
                // result.
                return ByteStringOptions(arrayOf(), intArrayOf(0, -1))
            }
            val list = ArrayList<ByteString>(byteStrings.asList())
            list.sort()
            // indexes maps each sorted position back to the option's position among the caller's
            // arguments; those positions are what the trie stores as results.
            val indexes = arrayListOf(*byteStrings.map { -1 }.toTypedArray())
            byteStrings.forEachIndexed { callerIndex, byteString ->
                val sortedIndex = list.binarySearch(byteString)
                indexes[sortedIndex] = callerIndex
            }
            require(list[0].size > 0) { "the empty byte string is not a supported option" }

            // Drops options that can never match because an earlier option is their prefix.
            var a = 0
            while (a < list.size) {
                val prefix = list[a]
                var b = a + 1
                // Strings that start with prefix follow it directly in sorted order, so the scan
                // stops at the first that doesn't. A longer option is removed only if the caller
                // listed it after its prefix: ("a", "ab") drops "ab", while ("ab", "a") keeps
                // both.
                while (b < list.size) {
                    val byteString = list[b]
                    if (!byteString.startsWith(prefix)) {
                        break
                    }
                    require(byteString.size != prefix.size) { "duplicate option: $byteString" }
                    if (indexes[b] > indexes[a]) {
                        list.removeAt(b)
                        indexes.removeAt(b)
                    } else {
                        b++
                    }
                }
                a++
            }

            val trieBytes = SegmentBuffer()
            buildTrieRecursive(0L, trieBytes, 0, list, 0, list.size, indexes)
            val trie = IntArray((trieBytes.size / 4).toInt())
            var i = 0
            while (!trieBytes.exhausted()) {
                trie[i] = trieBytes.readInt()
                i++
            }
            return ByteStringOptions(byteStrings.copyOf() as Array<ByteString>, trie)
        }

        // Returns the first non-blank line with '#' comments removed, or null.
        @JvmStatic
        fun readFirstNonCommentLine(stream: InputStream): String? {
            val lines = LinkedList<String>()
            // Every line is read before any is checked, and an IOException becomes a
            // MockitoException naming the stream.
            val reader = BufferedReader(InputStreamReader(stream))
            try {
                while (true) {
                    val line = reader.readLine() ?: break
                    lines.add(line)
                }
            } catch (e: IOException) {
                throw MockitoException("Problems reading from: $stream", e)
            }
            for (line in lines) {
                var content = line
                val commentStart = content.indexOf('#')
                if (commentStart != -1) {
                    content = content.substring(0, commentStart)
                }
                // Everything from the first '#' is cut, then characters up to and including space
                // are trimmed, so a line holding only a comment counts as blank.
                val trimmed = content.trim { it <= ' ' }
                if (trimmed.isNotEmpty()) {
                    return trimmed
                }
            }
            return null
        }
    }
}
