/*
 * When c empties, the test sees e completed and then both d and e set to null.
 */
package P;

import java.util.HashSet;
import java.util.Set;
import s0.i_2;

/** Keeps the N_2 in c; the last to leave completes e. a guards the rest. */
public final class X_2 {
    public final Object a = new Object();
    public final Set<N_2> c = new HashSet<>();
    public Object d;
    public i_2 e;
}
