/* Stand-in for Lottie's JSON parse failure. */
package z3

class ParseException(message: String) : Exception(message)
