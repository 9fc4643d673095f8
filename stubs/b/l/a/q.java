package b.l.a;

import androidx.fragment.app.Fragment;

/** Stand-in for the support library's fragment pager adapter: a fragment for each page. */
public abstract class q {
    public final j fragmentManager;

    public q(j fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    /** The fragment of a page. */
    public abstract Fragment p(int position);

    /** The page count. */
    public abstract int c();
}
