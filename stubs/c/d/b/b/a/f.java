package c.d.b.b.a;

/** Stand-in for an ad size, in dp. */
public class f {
    /** The banner. */
    public static final f k = new f(320, 50);

    public final int width;
    public final int height;

    public f(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
