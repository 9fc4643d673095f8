package androidx.fragment.app;

/** Stand-in for the support library's fragment manager, wrapping the framework's. */
public class FragmentManager {
    public final android.app.FragmentManager fragmentManager;

    public FragmentManager(android.app.FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }
}
