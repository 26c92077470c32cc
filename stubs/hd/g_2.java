/* Stand-in for the R8-merged library class whose b() ActionHandler kind 16 calls on completion
   (its library is not identified and not served): b() releases it. */
package hd;

public interface g_2 {
    void b();
}
