/* Lottie's Logger (served) under its R8 name: c = warning. */
package a4;

import com.airbnb.lottie.utils.Logger;

public final class c_2 {
    private c_2() {
    }

    public static void c(String message, Throwable error) {
        Logger.warning(message, error);
    }
}
