package app.work.constraints;

/**
 * What a controller reports to: the coordinator that gathers the met and not-met work spec ids.
 */
public interface ConstraintListener {
}
