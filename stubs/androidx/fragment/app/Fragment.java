package androidx.fragment.app;

import android.content.Context;

/** Stand-in for the support library's fragment: the framework's. */
public class Fragment extends android.app.Fragment {
    public Context k() {
        return getContext();
    }
}
