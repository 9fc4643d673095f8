package c.d.d.t;

/** Stand-in for the firebase config source; only its type is used. */
public class c_2 {
}
