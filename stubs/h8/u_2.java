/* Stand-in for Play-services measurement's flag list (not served). */
package h8;

import java.util.ArrayList;
import java.util.List;

public final class u_2 {
    public static final List a = new ArrayList();

    private u_2() {}
}
