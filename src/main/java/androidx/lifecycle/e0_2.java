/* AndroidX MutableLiveData (served) under the R8 name CameraX's code uses: i = removeObserver, f = observeForever. */
package androidx.lifecycle;

public class e0_2<T> extends MutableLiveData<T> {
    public void i(Observer<? super T> observer) {
        removeObserver(observer);
    }

    public void f(Observer<? super T> observer) {
        observeForever(observer);
    }
}
