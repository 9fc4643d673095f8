package androidx.appcompat.app;

/** Stand-in for the support library's action bar wrapper, handing on to android.app.ActionBar. */
public class ActionBar {
    public final android.app.ActionBar actionBar;

    public ActionBar(android.app.ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    public void hide() {
        actionBar.hide();
    }

    public void show() {
        actionBar.show();
    }
}
