package androidx.appcompat.app;

import android.app.Activity;
import android.widget.Toolbar;

import androidx.fragment.app.FragmentManager;

/** Stand-in for the support library's activity base class, handing on to android.app.Activity. */
public class AppCompatActivity extends Activity {

    /** The action bar, or null when the window has none. */
    public ActionBar getSupportActionBar() {
        android.app.ActionBar actionBar = getActionBar();
        // Wraps anew on each call, whereas the library returns the same ActionBar every time.
        return actionBar == null ? null : new ActionBar(actionBar);
    }

    /** The delegate; the activity acts as its own. */
    public AppCompatActivity getDelegate() {
        return this;
    }

    /** Makes the toolbar the action bar. */
    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    public FragmentManager getSupportFragmentManager() {
        return new FragmentManager(getFragmentManager());
    }
}
