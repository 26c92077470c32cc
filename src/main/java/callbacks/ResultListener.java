/*
 * Callback contract that receives a single t4.e_2 value per result.
 */
package callbacks;

public interface ResultListener {
    void onResult(t4.e_2 error);
}
