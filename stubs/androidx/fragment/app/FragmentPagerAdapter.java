package androidx.fragment.app;

/** Stand-in for the support library's fragment pager adapter: a fragment for each page. */
public abstract class FragmentPagerAdapter {
    public final FragmentManager fragmentManager;

    public FragmentPagerAdapter(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    /** The fragment of a page. */
    public abstract Fragment getItem(int position);

    /** The page count. */
    public abstract int getCount();
}
