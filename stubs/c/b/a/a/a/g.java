package c.b.a.a.a;

/** Stand-in for the store's purchase details; only its type is used. */
public class g {
}
