/* Lottie's LottieResult under its R8 name (the served one keeps its fields private): a the value, b the failure. */
package o3;

import com.airbnb.lottie.LottieResult;

public final class c0_2 {
    public final Object a;
    public final Throwable b;

    public c0_2(LottieResult<?> result) {
        this.a = result.getValue();
        this.b = result.getException();
    }
}
