/*
 * Shows the splash layout for 1.5 seconds, then starts MainActivity with a slide-up transition and
 * finishes itself. One Handler runs every delayed task: onPostCreate queues, 100 ms later, a task
 * that shows the action bar, drops any pending hide task and queues an empty task, and onDestroy
 * clears the queue.
 */
package com.bramevan.calculator.tracker.calorie;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

public class SplashScreen extends AppCompatActivity {
    /**
     * Delay in milliseconds for the empty task queued after the action bar is shown.
     */
    private static final int UI_ANIMATION_DELAY = 300;
    public final Handler mHideHandler = new Handler();
    public final Runnable mEmptyTask = new Runnable() {
        @Override
        public void run() {
        }
    };
    public final Runnable mHideActionBarTask = new Runnable() {
        @Override
        public void run() {
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.hide();
            }
        }
    };

    public static final int initialState = 0;

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // Removing before posting leaves a single pending show task even if onPostCreate runs
        // again.
        mHideHandler.removeCallbacks(mShowActionBarTask);
        mHideHandler.postDelayed(mShowActionBarTask, 100);
    }

    public final Runnable mShowActionBarTask = new Runnable() {
        @Override
        public void run() {
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.show();
            }
            mHideHandler.removeCallbacks(mHideActionBarTask);
            mHideHandler.postDelayed(mEmptyTask, UI_ANIMATION_DELAY);


        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);

        // After 1.5 seconds the main screen starts with a slide-up transition and the splash
        // closes.
        mHideHandler.postDelayed(new Runnable(){
            public void run() {
                Intent mainIntent = new Intent(SplashScreen.this,MainActivity.class);
                startActivity(mainIntent);
                overridePendingTransition( R.anim.slide_in_up, R.anim.slide_out_up );
                finish();
            }
        }, 1500);
    }

    @Override
    public void onDestroy() {
        // A null token removes every pending callback and message, including the MainActivity
        // launch, so a splash destroyed before 1.5 seconds starts nothing.
        mHideHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
