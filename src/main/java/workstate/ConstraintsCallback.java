package workstate;

import java.util.List;

/**
 * Told which work specs have all their constraints met, and which have one not met.
 */
public interface ConstraintsCallback {

    void onConstraintsMet(List<String> workSpecIds);

    void onConstraintsNotMet(List<String> workSpecIds);
}
