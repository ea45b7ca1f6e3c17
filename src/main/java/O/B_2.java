/*
 * Tests reject a callback whose d() and f() are both non-null or both null.
 */
package O;

import java.util.concurrent.Executor;

/** The caller's request callback: its Executor and its one capture callback, in memory or on disk. */
public interface B_2 {
    Executor a();

    C_2 d();

    D_2 f();
}
