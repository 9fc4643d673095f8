package b.b.c;

import android.app.ActionBar;
import android.app.Activity;
import android.widget.Toolbar;

/** Stand-in for the support library's activity base class, handing on to android.app.Activity. */
public class j extends Activity {

    /** The action bar, or null when the window has none. */
    public a_2 w() {
        ActionBar actionBar = getActionBar();
        return actionBar == null ? null : new a_2(actionBar);
    }

    /** The delegate; the activity acts as its own. */
    public j v() {
        return this;
    }

    /** Makes the toolbar the action bar. */
    public void y(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    public b.l.a.j l() {
        return new b.l.a.j(getFragmentManager());
    }
}
