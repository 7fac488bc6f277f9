/*
 * Holds standalone decoding and bounds-check helpers in a companion object, with a small instance
 * type beside them. The static helpers turn SNMPv1 messages, base64, hex and UTF-8 strings into
 * checked values or ByteStrings and throw or return null on bad input. The instance state is only
 * the kind field. Constructors set kind and test reads it, while the remaining instance methods do
 * not use it.
 */
package app.net.codec

import android.content.IntentSender

import java.io.ByteArrayInputStream
import java.io.IOException

import asn.AsnInteger
import asn.AsnOctets
import asn.AsnSequence
import asn.PduSequence

import functional.Consumer2
import functional.Predicate2

import jp.co.brother.adev.devicefinder.lib.DecodingException

import urlutil.k_2

import logging.Logger

import okio.ByteString

import streams.Subscription

import util.Bounds

class ByteStringCodec : KeyDeserializer, Logger, Predicate2, Consumer2 {

    /**
     * Each logging override discards its message and arguments.
     */
    override fun logDebug(message: String, vararg args: Any?) {}

    override fun logInfo(message: String, vararg args: Any?) {}

    override fun logWarning(message: String, vararg args: Any?) {}

    override fun logError(message: String, vararg args: Any?) {}

    override fun onSendFailed(e: IntentSender.SendIntentException?, vararg args: Any?) {}

    /**
     * Defaults to 5, and test returns false only when this is 7.
     */
    var kind = 5

    companion object {

        @JvmStatic
        @Throws(IOException::class, DecodingException::class)
        fun parseSnmpV1(inputStream: ByteArrayInputStream, community: String): PduSequence {
            val seq = AsnSequence().decode(inputStream, 0) as AsnSequence
            val version = seq.objectAt(0)
            if (version !is AsnInteger) {
                throw DecodingException("SNMP version should be of type AsnInteger instead of ${version.typeName()}")
            }
            // Version 1 is reported as SNMPv2c and 3 as SNMPv3. Any other non-zero value, for
            // example 2, is reported as unsupported.
            when (val v = version.value) {
                0 -> {}
                else -> {
                    val vs = when (v) {
                        1 -> "SNMPv2c"
                        3 -> "SNMPv3"
                        else -> "Unsupported version no $v"
                    }
                    throw DecodingException("Wrong SNMP version: expected SNMPv1, received $vs")
                }
            }

            val co = seq.objectAt(1)
            if (co !is AsnOctets) {
                throw DecodingException("community should be of type AsnOctets instead of ${co.typeName()}")
            }
            val c = co.toString()
            // Exact, case-sensitive string comparison.
            if (c != community) {
                throw DecodingException("Wrong community: expected $community, received $c")
            }
            return seq.extractPdu() as PduSequence
        }

        @JvmStatic
        fun checkElementIndex(index: Int, size: Int) {
            // Valid range is 0 until size, so a size of 0 rejects every index.
            if (index < 0 || index >= size)
                throw IndexOutOfBoundsException("index: $index, size: $size")
        }

        @JvmStatic
        fun checkPositionIndex(index: Int, size: Int) {
            // Unlike checkElementIndex, index == size is accepted, for example position 5 in a
            // list of size 5.
            if (index < 0 || index > size)
                throw IndexOutOfBoundsException("index: $index, size: $size")
        }

        @JvmStatic
        fun checkRangeBounds(fromIndex: Int, toIndex: Int, size: Int) {
            // Bounds are checked before ordering, so (-1, -2, 5) raises IndexOutOfBoundsException,
            // not IllegalArgumentException.
            if (fromIndex < 0 || toIndex > size)
                throw IndexOutOfBoundsException("fromIndex: $fromIndex, toIndex: $toIndex, size: $size")
            if (fromIndex > toIndex)
                throw IllegalArgumentException("fromIndex: $fromIndex > toIndex: $toIndex")
        }
        @JvmStatic
        fun decodeBase64(base64: String): ByteString? {
            // Ignore trailing '=' padding and whitespace from the input.
            var limit = base64.length
            while (limit > 0) {
                val c = base64[limit - 1]
                if (c != '=' && c != '\n' && c != '\r' && c != ' ' && c != '\t') {
                    break
                } else {
                    limit--
                }
            }

            // If the input includes whitespace, this output array will be longer than necessary.
            val out = ByteArray((limit * 6L / 8L).toInt())
            var outCount = 0
            var inCount = 0

            var word = 0
            for (pos in 0 until limit) {
                val c = base64[pos]

                // Both the standard and URL-safe alphabets are accepted. An '=' before the trimmed
                // end falls to else and yields null.
                val bits = when (c) {
                    in 'A'..'Z' -> c - 'A'
                    in 'a'..'z' -> c - 'a' + 26
                    in '0'..'9' -> c - '0' + 52
                    '+', '-' -> 62
                    '/', '_' -> 63
                    '\n', '\r', ' ', '\t' -> continue
                    else -> return null
                }

                // Append this char's 6 bits to the word.
                word = word shl 6 or bits

                // Only alphabet characters are counted, so embedded whitespace does not shift the
                // 4-character groups.
                inCount++
                // For every 4 chars of input, we accumulate 24 bits of output. Emit 3 bytes.
                if (inCount % 4 == 0) {
                    // The word keeps growing across groups, but toByte keeps only the low 8 bits
                    // of each shift, so just the last 24 bits matter.
                    out[outCount++] = (word shr 16).toByte()
                    out[outCount++] = (word shr 8).toByte()
                    out[outCount++] = word.toByte()
                }
            }

            // "TWE" leaves 3 chars (18 bits), which yield 2 bytes.
            val lastWordChars = inCount % 4
            when (lastWordChars) {
                1 -> {
                    // We read 1 char followed by "===". But 6 bits is a truncated byte! Fail.
                    return null
                }

                2 -> {
                    // We read 2 chars followed by "==". Emit 1 byte with 8 of those 12 bits.
                    word = word shl 12
                    out[outCount++] = (word shr 16).toByte()
                }

                3 -> {
                    // We read 3 chars, followed by "=". Emit 2 bytes for 16 of those 18 bits.
                    word = word shl 6
                    out[outCount++] = (word shr 16).toByte()
                    out[outCount++] = (word shr 8).toByte()
                }
            }

            // If we sized our out array perfectly, we're done.
            if (outCount == out.size) return ByteString(out)

            // Copy the decoded bytes to a new, right-sized array.
            val prefix = out.copyOf(outCount)
            // Needed when whitespace was skipped or the tail was partial. For example, "TWE"
            // allocates 2 bytes and fills 2, so it returns early, while "TW E" allocates 3 bytes
            // and is trimmed to 2.
            return ByteString(prefix)
        }

        @JvmStatic
        fun decodeHex(hex: String): ByteString {
            // Odd lengths throw IllegalArgumentException.
            require(hex.length % 2 == 0) { "Unexpected hex string: $hex" }

            val result = ByteArray(hex.length / 2)
            for (i in result.indices) {
                // The first char of each pair is the high nibble, so "1f" decodes to the single
                // byte 0x1F.
                val d1 = k_2.hexDigitValue(hex[i * 2]) shl 4
                val d2 = k_2.hexDigitValue(hex[i * 2 + 1])
                result[i] = (d1 + d2).toByte()
            }
            return ByteString(result)
        }
        @JvmStatic
        fun encodeUtf8(s: String): ByteString {
            // Kotlin's toByteArray encodes as UTF-8. The source string is then stored in the
            // result's utf8 property.
            val byteString = ByteString(s.toByteArray())
            byteString.utf8 = s
            return byteString
        }

        @JvmStatic
        fun ByteArray.toByteString(): ByteString {
            val offset = 0
            val byteCount = size
            Bounds.checkOffsetAndCount(size.toLong(), offset.toLong(), byteCount.toLong())
            // The ByteString holds a copy, so later writes to the receiver array do not change it.
            return ByteString(copyOfRange(offset, offset + byteCount))
        }
    }

    override fun interpolate(fraction: Float, startValue: Number, endValue: Number): Any {
        val startInt = startValue as Int
        // Both values are cast to Int, and the result is truncated toward zero. For example, start
        // 10, end 20 and fraction 0.25 give 12.5, which becomes 12.
        return (startInt + fraction * ((endValue as Int) - startInt)).toInt()
    }

    override fun accept(u: Any?) {
        (u as Subscription).request(Long.MAX_VALUE)
    }

    constructor()

    constructor(kind: Int) {
        this.kind = kind
    }

    /**
     * The variant argument is ignored. Kind values 3, 4 and 11..22 are kept, and any other value
     * becomes 2, so (7, 0) yields kind 2 and test returns true.
     */
    constructor(kind: Int, variant: Int) : this(
        when (kind) {
            3 -> 3
            4 -> 4
            in 11..22 -> kind
            else -> 2
        }
    )

    /**
     * The argument t is never examined, and the result depends only on kind.
     */
    override fun test(t: Any): Boolean {
        return when (kind) {
            7 -> false
            else -> true
        }
    }
}
