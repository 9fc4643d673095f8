package b.b.c;

import android.app.ActionBar;

/** Stand-in for the support library's action bar wrapper, handing on to android.app.ActionBar. */
public class a_2 {
    public final ActionBar actionBar;

    public a_2(ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    public void r() {
        actionBar.hide();
    }

    public void f() {
        actionBar.show();
    }
}
