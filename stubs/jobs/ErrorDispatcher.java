/* Stand-in for the library object that posts errors to a result callback (unknown library, not served). */
package jobs;

public class ErrorDispatcher {
}
