package c.d.b.b.d;

import java.util.Objects;

/** Stand-in for the play services object helper. */
public class k {
    /** Null-safe equality. */
    public static boolean t(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
