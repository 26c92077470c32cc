/*
 * Callback contract that receives one CallbackData object per notification.
 */
package callbacks;

import results.CallbackData;

public interface CallbackListener {
    void onCallback(CallbackData data);
}
