/* Stand-in for a Play-services/Firebase worker (not served): d is the executor it is run on; each run is counted. */
package n6;

public class j_2 implements Runnable {
    public final Object d;
    public int runs;

    public j_2(Object d) {
        this.d = d;
    }

    @Override
    public void run() {
        runs++;
    }
}
