package app.encoding

import org.junit.Assert.assertEquals
import org.junit.Test

/** Text compaction latches to the mixed sub-mode for digits and to punctuation for its marks. */
class TextCompactionTest {

    private fun encode(text: String): List<Int> =
        StringBuilder().also { TextCompaction.encodeText(text, 0, text.length, it, 0) }.map { it.code }

    @Test
    fun digitsAndPunctuationTakeTheirSubModesCodes() {
        // a: lower latch 27, a 0; 1: mixed latch 28, 1 -> pairs 27*30+0 and 28*30+1
        assertEquals(listOf(810, 841), encode("a1"))
        // A 0; ";" is punctuation only: shift 29, then ";" 0 -> 0*30+29, then 0 padded with 29
        assertEquals(listOf(29, 29), encode("A;"))
    }
}
