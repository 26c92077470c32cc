/* Stand-in for a library callback's payload type (unknown library, not served). */
package results;

public class CallbackData {
}
