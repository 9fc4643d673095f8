package b.b.c;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.Toolbar;

import androidx.drawerlayout.widget.DrawerLayout;

import b.b.e.a.d_2;

/**
 * Stand-in for the support library's drawer toggle: the toolbar's navigation icon opens and closes
 * the start drawer, and the icon and its description follow the drawer.
 */
public class c_2 implements DrawerLayout.DrawerListener {
    public final ToolbarDelegate a;
    public final DrawerLayout b;
    public final d_2 c;
    public final int d;
    public final int e;
    public boolean f;

    public c_2(Activity activity, final DrawerLayout drawerLayout, Toolbar toolbar,
               int openDescriptionRes, int closeDescriptionRes) {
        a = new ToolbarDelegate(toolbar);
        b = drawerLayout;
        c = new d_2(activity);
        d = closeDescriptionRes;
        e = openDescriptionRes;
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                View drawer = drawerLayout.e(Gravity.START);
                if (drawer != null && drawerLayout.n(drawer)) {
                    drawerLayout.closeDrawer(Gravity.START);
                } else {
                    drawerLayout.r(Gravity.START);
                }
            }
        });
    }

    /** Sets the icon's open position: 1 open, 0 closed. */
    public void e(float position) {
        c.setPosition(position);
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        e(1.0F);
        a.a(c, e);
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        e(0.0F);
        a.a(c, d);
    }

    public static class ToolbarDelegate {
        public final Toolbar toolbar;

        public ToolbarDelegate(Toolbar toolbar) {
            this.toolbar = toolbar;
        }

        /** Whether the navigation icon shows: the toolbar shows the icon it is given. */
        public boolean b() {
            return toolbar.getVisibility() == View.VISIBLE;
        }

        public void a(Drawable icon, int descriptionRes) {
            toolbar.setNavigationIcon(icon);
            toolbar.setNavigationContentDescription(descriptionRes);
        }
    }
}
