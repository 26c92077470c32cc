/* Stand-in for Lottie's ValueParser in the non-generic shape the project implements (Lottie's own is package-private). */
package y3

import z3.ParseException
import z3.TokenReader

interface ColorParser {
    @Throws(ParseException::class)
    fun parse(reader: TokenReader, scale: Float): Any
}
