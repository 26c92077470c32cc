package callbacks;

import consent.ConsentFormError;

/**
 * Single abstract method, so callers can pass a lambda.
 */
public interface ResultListener {
    void onResult(ConsentFormError error);
}
