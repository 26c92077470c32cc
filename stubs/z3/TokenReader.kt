/* Stand-in for Lottie's JsonReader (its constructor is package-private) with R8-unboxed tokens (peekToken = ordinal + 1: 1 BEGIN_ARRAY, 2 END_ARRAY, 7 NUMBER). */
package z3

interface TokenReader {
    fun peekToken(): Int
    fun beginArray()
    fun endArray()
    fun nextDouble(): Double
}
