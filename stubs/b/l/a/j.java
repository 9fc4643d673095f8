package b.l.a;

import android.app.FragmentManager;

/** Stand-in for the support library's fragment manager, wrapping the framework's. */
public class j {
    public final FragmentManager fragmentManager;

    public j(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }
}
