package c.d.b.b.a;

/** Stand-in for an ad request and its builder; only their types are used. */
public class e_2 {
    public e_2(a_2 builder) {
    }

    public static class a_2 {
    }
}
