/* Stand-in for Firebase datatransport's Priority (not served). */
package app.event;

public enum Priority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
