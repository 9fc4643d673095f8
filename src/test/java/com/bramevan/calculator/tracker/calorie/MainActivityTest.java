/*
 * Exercises MainActivity's shell under Robolectric: the splash hand-over, the two tabs and how
 * they look, the drawer toggle, and the back-press flow. Back leads either to an exit dialog
 * carrying the ad banner or to a rating prompt. The Reviewdalready preferences steer that flow:
 * exitBoxCounter counts exit dialogs, and the key entry marks the app as rated. Each helper clicks
 * and then drains the main looper, so work posted by the click has run before the assertions.
 */
package com.bramevan.calculator.tracker.calorie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toolbar;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Drains the work posted during setup before a test reads any views.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void splashScreenStartsMainActivityAfterItsDelay() {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // At 1400 ms nothing has started. Another 100 ms reaches the 1500 ms delay, when
        // MainActivity is started and the splash finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1400));
        assertNull(shadowOf(splash).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void tabsSwitchPagesAndTheirLooksAndTheToggleOpensTheDrawer() {
        MainActivity activity = start();
        View home = activity.findViewById(R.id.calculator_screen);
        View dailyGoal = activity.findViewById(R.id.daily_goal_layout);
        assertTrue(home.isShown());
        assertFalse(dailyGoal.isShown());
        // A selected tab shows the *_selected icon with blue_main_low text; an unselected tab
        // shows the *_unselected icon with blue_main text.
        assertTab(activity, 0, R.drawable.home_selected, R.color.blue_main_low);
        assertTab(activity, 1, R.drawable.dailygoal_unselected, R.color.blue_main);

        tap(activity.tabLayout.getTabAt(1));
        assertTrue(dailyGoal.isShown());
        assertFalse(home.isShown());
        assertTab(activity, 0, R.drawable.home_unselected, R.color.blue_main);
        assertTab(activity, 1, R.drawable.dailygoal_selected, R.color.blue_main_low);
        tap(activity.tabLayout.getTabAt(0));
        assertTrue(home.isShown());
        assertTab(activity, 0, R.drawable.home_selected, R.color.blue_main_low);
        assertTab(activity, 1, R.drawable.dailygoal_unselected, R.color.blue_main);

        View drawer = activity.findViewById(R.id.nav_view);
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertFalse(drawer.isShown());
        // The toolbar's navigation button toggles the drawer, and its description follows the
        // drawer's state. The home menu item opens the drawer as well.
        navigationButton(toolbar).performClick();
        assertTrue(drawer.isShown());
        assertEquals(activity.getString(R.string.navigation_drawer_open), toolbar.getNavigationContentDescription());
        navigationButton(toolbar).performClick();
        assertFalse(drawer.isShown());
        assertEquals(activity.getString(R.string.navigation_drawer_close), toolbar.getNavigationContentDescription());
        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(drawer.isShown());
    }

    @Test
    public void backShowsTheExitDialogWithTheBannerThreeTimes() {
        MainActivity activity = start();
        for (int i = 0; i < 3; i++) {
            activity.onBackPressed();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(dialog.isShowing());
            FrameLayout adContainer = dialog.findViewById(R.id.exit_box_ad_container);
            // The activity's single adView ends up in each new dialog's container. A view has only
            // one parent, so it leaves the previous dialog each time.
            assertEquals(activity.adView, adContainer.getChildAt(0));
            dialog.findViewById(R.id.exit_box_NoBTN).performClick();
            assertFalse(dialog.isShowing());
        }
        // No only dismisses the dialog; the task stays in front.
        assertFalse(shadowOf(activity).isTaskMovedToBack());
        // Three exit dialogs leave the counter at 4. The default of 1 passed here would only show
        // if nothing had been stored.
        assertEquals(4, activity.getSharedPreferences("Reviewdalready", 0).getInt("exitBoxCounter", 1));

        // Storing Reviewdalready under key marks the app as rated. Even with the counter at 4,
        // back then gives the exit dialog, and its Yes moves the task to the back.
        activity.getSharedPreferences("Reviewdalready", 0).edit().putString("key", "Reviewdalready").commit();
        activity.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.exit_box_YesBTN).performClick();
        assertTrue(shadowOf(activity).isTaskMovedToBack());
    }

    @Test
    public void theFourthBackAsksForARatingUntilTheAppIsRated() {
        MainActivity activity = start();
        // On an app that is not yet rated, a counter of 4 makes back show the rating prompt
        // instead of the exit dialog.
        activity.getSharedPreferences("Reviewdalready", 0).edit().putInt("exitBoxCounter", 4).commit();
        activity.onBackPressed();
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.zzratethisapp), shadowOf(prompt).getTitle());
        // Declining moves the task to the back, as Yes on the exit dialog does.
        press(prompt, DialogInterface.BUTTON_NEGATIVE);
        assertTrue(shadowOf(activity).isTaskMovedToBack());

        activity.onBackPressed();
        // Accepting opens this package's store page through an ACTION_VIEW intent with a market
        // URI.
        press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + activity.getPackageName(), store.getDataString());

        activity.onBackPressed();
        // After accepting, back shows the exit dialog again, recognised by its ad container.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.exit_box_ad_container) != null);
    }

    static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void tap(TabLayout.Tab tab) {
        tab.view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Reads the icon's source resource and the title's current colour from the tab's custom view.
     */
    static void assertTab(MainActivity activity, int position, int iconRes, int colorRes) {
        View tab = activity.tabLayout.getTabAt(position).customView;
        ImageView icon = tab.findViewById(R.id.icon);
        assertEquals(iconRes, shadowOf(icon.getDrawable()).getCreatedFromResId());
        assertEquals(activity.getColor(colorRes), ((TextView) tab.findViewById(R.id.tab_tittle)).getCurrentTextColor());
    }

    /**
     * Returns the first ImageButton child, which is where Toolbar keeps its navigation button.
     * Fails the test if there is none.
     */
    static ImageButton navigationButton(ViewGroup toolbar) {
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                return (ImageButton) toolbar.getChildAt(i);
            }
        }
        throw new AssertionError("no navigation button");
    }
}
