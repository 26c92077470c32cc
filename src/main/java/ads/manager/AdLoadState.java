/*
 * Names the four load states published through AdManager.stateFlow, starting at INIT.
 */
package ads.manager;

public enum AdLoadState {
    INIT,
    FAIL,
    CAN,
    DONE
}
