/* Lottie's LottieListener (served) under the R8 name the failure listeners use. */
package o3;

import com.airbnb.lottie.LottieListener;

public interface a0_2 extends LottieListener<Object> {
}
