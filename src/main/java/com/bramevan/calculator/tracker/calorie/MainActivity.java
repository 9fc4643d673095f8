/*
 * Runs the app's main screen: a toolbar tied to a navigation drawer, a two-page ViewPager holding
 * CalorieFragment and DailyGoalFragment whose tabs use custom icon-and-title views swapped between
 * selected and unselected looks, a banner ad, and a purchase of the ad-removal product through
 * billingProcessor. showBillingDialog asks billingProcessor.b for a buy intent and starts it with
 * request code 32459, and onActivityResult takes that same code, checks the signature and hands
 * the purchase to one of the processor's two caches. Back presses read and reset static state of
 * the two fragments, undoing a detail view, a selection mode or a sub-layout before offering a
 * rating prompt or the exit dialog, which also hosts the banner unless the ad-removal product
 * counts as bought.
 */
package com.bramevan.calculator.tracker.calorie;

import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import c.b.a.a.a.c_2;
import c.b.a.a.a.e_2;
import app.calorie.tracker.CalorieFragment;
import app.calorie.tracker.DailyGoalFragment;
import app.calorie.tracker.ExerciseAdapter;
import app.calorie.tracker.MealAdapter;
import app.calorie.tracker.ExitClickListener;
import app.calorie.tracker.RateClickListener;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.UUID;

import org.json.JSONObject;

/**
 * Implementing c_2.c_3 lets the activity be passed as the callback argument of the c_2 constructor
 * in onCreate, and the two fragment listener interfaces let the pages call back into it.
 */
public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, c_2.c_3,
        CalorieFragment.OnFragmentInteractionListener, DailyGoalFragment.OnFragmentInteractionListener {

    public ViewPager viewPager;
    public Menu optionsMenu;
    /**
     * Created in onCreate; the menu handlers, the exit dialog and the purchase flow all call
     * methods on it, so they rely on onCreate having run first.
     */
    public c_2 billingProcessor;
    /**
     * Built in onCreate without a parent; showExitDialog moves this single instance into each exit
     * dialog it shows.
     */
    public AdView adView;

    /**
     * Handed to the c_2 constructor together with this activity.
     */
    public String licenseKey = "YOUR_BASE64_LICENSE_KEY";
    /**
     * Passed to billingProcessor.g to decide whether to hide the purchase menu item and the
     * exit-dialog ad, and used as the product id in the purchase flow.
     */
    public String adsRemoveProductId = "macrocalculator.adsremove";

    public MealAdapter mealAdapter;
    /**
     * Static, so one Calendar set to the moment of the latest onCreate is shared by every reader
     * of MainActivity.currentCalendar.
     */
    public static Calendar currentCalendar;
    /**
     * Static flag shared with other classes; while true, a back press shows CalorieFragment's
     * result screen and hides its calculator screen instead of prompting to exit.
     */
    public static boolean isDetailView = false;
    public ExerciseAdapter exerciseAdapter;

    /**
     * Indexed as pairs per tab: 0 and 1 are the selected and unselected images of tab 0, 2 and 3
     * those of tab 1; onCreate and the tab listener rely on this order.
     */
    public int[] tabIconIds = new int[]{
            R.drawable.home_selected,
            R.drawable.home_unselected,
            R.drawable.dailygoal_selected,
            R.drawable.dailygoal_unselected
    };
    public TabLayout tabLayout;

    public MainActivity() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        currentCalendar = Calendar.getInstance();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        String currentDate = simpleDateFormat.format(currentCalendar.getTime());

        Toolbar toolbar = findViewById(R.id.toolbar);
        getDelegate().setSupportActionBar(toolbar);

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        NavigationView navigationView = findViewById(R.id.nav_view);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        // The drawer's listener list is used directly, so it is created here when still null
        // before the toggle is added to receive the drawer's slide and open/close events.
        if (drawer.mListeners == null) {
            drawer.mListeners = new ArrayList<>();
        }
        drawer.mListeners.add(toggle);

        // sync the toggle indicator with the current state of the start drawer
        // Both the indicator position (1.0 open, 0.0 closed) and the description follow whether
        // the start drawer is open; a missing drawer counts as closed.
        View startDrawer = toggle.mDrawerLayout.findDrawerWithGravity(Gravity.START);
        toggle.setPosition((startDrawer != null ? toggle.mDrawerLayout.isDrawerOpen(startDrawer) : false) ? 1.0F : 0.0F);
        int descriptionRes = (startDrawer != null ? toggle.mDrawerLayout.isDrawerOpen(startDrawer) : false)
                ? toggle.mOpenDrawerContentDescRes : toggle.mCloseDrawerContentDescRes;
        // mWarnedForDisplayHomeAsUp is set after the first warning, so the message is logged at
        // most once per toggle.
        if (!toggle.mWarnedForDisplayHomeAsUp && !toggle.mActivityImpl.isNavigationVisible()) {
            Log.w("ActionBarDrawerToggle",
                    "DrawerToggle may not show up because NavigationIcon is not visible. You may need to call actionbar.setDisplayHomeAsUpEnabled(true);");
            toggle.mWarnedForDisplayHomeAsUp = true;
        }
        // Shows the toggle's slider drawable as the toolbar's up indicator with the description
        // chosen above.
        toggle.mActivityImpl.setActionBarUpIndicator(toggle.mSlider, descriptionRes);
        navigationView.setNavigationItemSelectedListener(this);

        TextView toolbarTitle = findViewById(R.id.tv_toolbar);

        // ***********************  billing ***************************//
        //initializing of the billing processor
        this.billingProcessor = new c_2(this, licenseKey, this);


        // ***********************  viewpager and tablayout ***************************//

        viewPager = findViewById(R.id.viewpager);
        tabLayout = findViewById(R.id.tabs);
        tabLayout.setSelectedTabIndicator(0);
        // The adapter must be set before setupWithViewPager so the tabs are built from its two
        // pages; tabLayout.getTabAt(0) and getTabAt(1) below exist only after that.
        viewPager.setAdapter(new MainPagerAdapter(getSupportFragmentManager()));
        tabLayout.setupWithViewPager(viewPager);
        // A limit of 1 keeps one page on each side of the current one, so with two pages both
        // fragments stay created while switching tabs.
        viewPager.setOffscreenPageLimit(1);

        // Tab 0 starts in its selected look (image 0, blue_main_low text) and tab 1 in its
        // unselected look (image 3, blue_main text), matching the first page the ViewPager shows;
        // the listener below swaps these same pairs.
        LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.custom_layout_tabs, null);
        ImageView imageView = linearLayout.findViewById(R.id.icon);
        TextView textView = linearLayout.findViewById(R.id.tab_tittle);
        imageView.setImageResource(tabIconIds[0]);
        textView.setText(getResources().getString(R.string.home));
        textView.setTextColor(getResources().getColor(R.color.blue_main_low));
        TabLayout.Tab tabOne = tabLayout.getTabAt(0);
        // The custom view is set on the field directly, so updateView must be called for the tab
        // to show it.
        tabOne.customView = linearLayout;
        tabOne.updateView();

        linearLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.custom_layout_tabs, null);
        imageView = linearLayout.findViewById(R.id.icon);
        textView = linearLayout.findViewById(R.id.tab_tittle);
        imageView.setImageResource(tabIconIds[3]);
        textView.setText(getResources().getString(R.string.dailygoal));
        textView.setTextColor(getResources().getColor(R.color.blue_main));
        TabLayout.Tab tabTwo = tabLayout.getTabAt(1);
        tabTwo.customView = linearLayout;
        tabTwo.updateView();

        TabLayout.OnTabSelectedListener tabListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View view = tab.customView;
                TextView textView = view.findViewById(R.id.tab_tittle);
                ImageView imageView = view.findViewById(R.id.icon);
                // Only positions 0 and 1 have images; any other position returns before the text
                // colour changes.
                switch (tab.position) {
                    case 0:
                        imageView.setImageResource(tabIconIds[1]);
                        break;
                    case 1:
                        imageView.setImageResource(tabIconIds[3]);
                        break;
                    default:
                        return;
                }
                textView.setTextColor(getResources().getColor(R.color.blue_main));
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View view = tab.customView;
                TextView textView = view.findViewById(R.id.tab_tittle);
                ImageView imageView = view.findViewById(R.id.icon);
                switch (tab.position) {
                    case 0:
                        imageView.setImageResource(tabIconIds[0]);
                        break;
                    case 1:
                        imageView.setImageResource(tabIconIds[2]);
                        break;
                    default:
                        return;
                }
                textView.setTextColor(getResources().getColor(R.color.blue_main_low));
            }
        };
        // The listener goes straight into the tab layout's listener list, added only if that exact
        // object is not already there.
        if (!tabLayout.selectedListeners.contains(tabListener)) {
            tabLayout.selectedListeners.add(tabListener);
        }

        // Create the banner ad and load a request.
        adView = new AdView(this);
        // The ad view is not attached to any layout here; the request loads into it now, and it
        // first gets a parent in showExitDialog.
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId("YOUR_AD_UNIT_ID");
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        AdRequest adRequest = new AdRequest(adRequestBuilder);

        adView.loadAd(adRequest);
    }

    /**
     * Completes the purchase started in showBillingDialog: only request code 32459 with non-null
     * data is handled here, and everything else, including 32459 with null data, falls through to
     * the superclass.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        c_2 processor = billingProcessor;
        boolean handled = false;
        if (requestCode == 32459) {
            if (data == null) {
                Log.e("iabv3", "handleActivityResult: data is null!");
            } else {
                // A missing RESPONSE_CODE extra reads as 0, which the check below treats as
                // success.
                int responseCode = data.getIntExtra("RESPONSE_CODE", 0);
                Log.d("iabv3",
                        String.format("resultCode = %d, responseCode = %d", Integer.valueOf(resultCode),
                                Integer.valueOf(responseCode)));
                // -1 is Activity.RESULT_OK; both it and a zero response code are needed to process
                // the purchase.
                if (resultCode == -1 && responseCode == 0) {
                    String purchaseData = data.getStringExtra("INAPP_PURCHASE_DATA");
                    String dataSignature = data.getStringExtra("INAPP_DATA_SIGNATURE");
                    try {
                        JSONObject purchase = new JSONObject(purchaseData);
                        String productId = purchase.getString("productId");
                        boolean verified = false;
                        // Verification needs a non-empty processor.d and a true result from b_2.D0
                        // on the product id, processor.d, the purchase JSON and its signature; an
                        // empty processor.d leads straight to code 102.
                        try {
                            if (!TextUtils.isEmpty(processor.d)
                                    && b.h.b.b_2.D0(productId, processor.d, purchaseData, dataSignature)) {
                                verified = true;
                            }
                        } catch (Exception ignored) {
                            // a failing signature check counts as not verified
                        }
                        if (verified) {
                            // Because && binds before ||, a stored last-purchase value starting
                            // with "subs", or an autoRenewing field in the purchase JSON, sends
                            // the data to processor.f; a stored value starting with "inapp" and
                            // JSON without autoRenewing sends it to processor.e.
                            String lastPurchase = processor.c(processor.b() + ".purchase.last.v2_6", null);
                            boolean isSubscription = !TextUtils.isEmpty(lastPurchase) && lastPurchase.startsWith("subs")
                                    || purchase.has("autoRenewing");
                            (isSubscription ? processor.f : processor.e).i(productId, purchaseData, dataSignature);
                            c_2.c_3 handler = processor.g;
                            if (handler != null) {
                                String orderId = new e_2(purchaseData, dataSignature).e.e;
                            }
                        } else {
                            Log.e("iabv3", "Public key signature doesn't match!");
                            // A failed check passes 102 to processor.j instead of storing the
                            // purchase.
                            processor.j(102, null);
                        }
                    } catch (Exception e) {
                        // Any exception here, including a null or malformed INAPP_PURCHASE_DATA or
                        // JSON without productId, passes 110 and the exception to processor.j.
                        Log.e("iabv3", "Error in handleActivityResult", e);
                        processor.j(110, e);
                    }
                    // Runs after both the verified and the failed paths, passing null where the
                    // purchase flow passed the developer payload before launching the buy intent.
                    processor.k(null);
                } else {
                    // Any other result passes the response code from the extras on to processor.j.
                    processor.j(responseCode, null);
                }
                // Set even when the purchase failed, so the superclass never sees request 32459
                // when data is present.
                handled = true;
            }
        }
        if (!handled) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {

        // The exit path runs only when no other back action applies: no detail view, no delete
        // options and the daily-goal layout showing; in that case none of the restoring blocks
        // below match, so one back press either restores a view or prompts to exit.
        if (isDetailView == false
                && DailyGoalFragment.deleteOptionLayout.getVisibility() != View.VISIBLE
                && DailyGoalFragment.dailyGoalLayout.getVisibility() != View.GONE) {
            //after more than three exits, ask for a rating until the app has been reviewed

            SharedPreferences exitCounterPref = getSharedPreferences("Reviewdalready", MODE_PRIVATE);
            // The default "defaultValue" lacks the marker, so with nothing stored the app counts
            // as not yet reviewed.
            String Reviewdalready = exitCounterPref.getString("key", "defaultValue");
            // The counter defaults to 1 and only grows while it is 3 or less: the first three
            // qualifying presses store 2, 3 and 4 and show the exit dialog; from the fourth on the
            // rating dialog appears until the "key" string contains "Reviewdalready", after which
            // the exit dialog shows without further counting.
            int exitBoxCounter = exitCounterPref.getInt("exitBoxCounter", 1);
            if (exitBoxCounter > 3) {
                if (!Reviewdalready.contains("Reviewdalready")) {
                    new AlertDialog.Builder(MainActivity.this)
                            .setTitle(R.string.zzratethisapp)
                            .setMessage(R.string.zzmessageone)
                            .setPositiveButton(R.string.zzproceed, new RateClickListener(MainActivity.this, exitCounterPref))
                            .setNegativeButton(R.string.zzexit, new ExitClickListener(MainActivity.this))
                            .show();
                } else {
                    showExitDialog();//exit dialog

                }
            } else {
                //increaments the exit count
                SharedPreferences.Editor editor = exitCounterPref.edit();
                editor.putInt("exitBoxCounter", exitBoxCounter + 1);
                // commit writes synchronously, so the new count is stored before the dialog
                // appears.
                editor.commit();
                showExitDialog();//exit dialog

            }
        }
        if (isDetailView) {
            isDetailView = false;
            // Leaving the detail view scrolls CalorieFragment to the top and swaps its calculator
            // screen back to the result screen.
            CalorieFragment.scrollView.fullScroll(View.FOCUS_UP);
            CalorieFragment.resultScreen.setVisibility(View.VISIBLE);
            CalorieFragment.calculatorScreen.setVisibility(View.GONE);
        }
        if (DailyGoalFragment.deleteOptionLayout.getVisibility() == View.VISIBLE) {
            DailyGoalFragment.deleteOptionLayout.setVisibility(View.GONE);

            // currentSelectionType picks which list leaves select mode: its selected ids are
            // cleared and a new adapter built with select mode false replaces the old one; an
            // unrecognised type only hides the delete options.
            if (DailyGoalFragment.currentSelectionType.equals("breakfast")) {
                DailyGoalFragment.breakfastSelectMode = false;
                DailyGoalFragment.selectedBreakfastIds.clear();
                mealAdapter = new MealAdapter(this, DailyGoalFragment.breakfastItems, DailyGoalFragment.breakfastSelectMode);
                mealAdapter.notifyDataSetChanged();
                DailyGoalFragment.breakfastList.setAdapter(mealAdapter);
            } else if (DailyGoalFragment.currentSelectionType.equals("lunch")) {
                DailyGoalFragment.lunchSelectMode = false;
                DailyGoalFragment.selectedLunchIds.clear();
                mealAdapter = new MealAdapter(this, DailyGoalFragment.lunchItems, DailyGoalFragment.lunchSelectMode);
                mealAdapter.notifyDataSetChanged();
                DailyGoalFragment.lunchList.setAdapter(mealAdapter);
            } else if (DailyGoalFragment.currentSelectionType.equals("dinner")) {
                DailyGoalFragment.dinnerSelectMode = false;
                DailyGoalFragment.selectedDinnerIds.clear();
                mealAdapter = new MealAdapter(this, DailyGoalFragment.dinnerItems, DailyGoalFragment.dinnerSelectMode);
                mealAdapter.notifyDataSetChanged();
                DailyGoalFragment.dinnerList.setAdapter(mealAdapter);
            } else if (DailyGoalFragment.currentSelectionType.equals("snacks")) {
                DailyGoalFragment.snacksSelectMode = false;
                DailyGoalFragment.selectedSnacksIds.clear();
                mealAdapter = new MealAdapter(this, DailyGoalFragment.snacksItems, DailyGoalFragment.snacksSelectMode);
                mealAdapter.notifyDataSetChanged();
                DailyGoalFragment.snacksList.setAdapter(mealAdapter);
            } else if (DailyGoalFragment.currentSelectionType.equals("exercise")) {
                DailyGoalFragment.exerciseSelectMode = false;
                DailyGoalFragment.selectedExerciseIds.clear();
                exerciseAdapter = new ExerciseAdapter(this, DailyGoalFragment.exerciseItems, DailyGoalFragment.exerciseSelectMode);
                exerciseAdapter.notifyDataSetChanged();
                DailyGoalFragment.exerciseList.setAdapter(exerciseAdapter);
            }
        }
        // When a sub-layout replaced the daily-goal layout, the choose-list and both quick-add
        // layouts are hidden and the daily-goal layout shown again.
        if (DailyGoalFragment.dailyGoalLayout.getVisibility() == View.GONE) {
            DailyGoalFragment.chooseListLayout.setVisibility(View.GONE);
            DailyGoalFragment.mealLayoutQuickAdd.setVisibility(View.GONE);
            DailyGoalFragment.exerciseLayoutQuickAdd.setVisibility(View.GONE);
            DailyGoalFragment.dailyGoalLayout.setVisibility(View.VISIBLE);
        }
    }

    //Exit Dialog Box implemetation
    public void showExitDialog() {
        // Builds a custom exit dialog whose No button only closes it and whose Yes button closes
        // it and moves the task to the background without finishing the activity.
        LayoutInflater inflater = LayoutInflater.from(this);
        View exitDialog = inflater.inflate(R.layout.custom_exit_dialog, null);
        final android.app.AlertDialog alertDialog = new android.app.AlertDialog.Builder(MainActivity.this).create();
        alertDialog.setView(exitDialog);

        FrameLayout exitAdviewLayout = exitDialog.findViewById(R.id.exit_box_ad_container);
        // When billingProcessor.g(adsRemoveProductId) is false, the shared adView is moved into
        // the dialog; it is first detached from any earlier parent because addView throws
        // IllegalStateException for a view that already has one.
        if (!billingProcessor.g(adsRemoveProductId)) {
            if (adView.getParent() != null) {
                ((ViewGroup) adView.getParent()).removeView(adView);
            }
            exitAdviewLayout.addView(adView);
        }

        TextView noTextView = exitDialog.findViewById(R.id.exit_box_NoBTN);
        noTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.cancel();
            }
        });
        TextView yesTextView = exitDialog.findViewById(R.id.exit_box_YesBTN);
        yesTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.cancel();
                moveTaskToBack(true);
            }
        });
        alertDialog.show();
    }

    //purchase dialog implemetation
    public void showBillingDialog() {
        // Shows the purchase dialog; Cancel closes it, and Purchase runs the buy flow below and
        // closes the dialog afterwards whatever the outcome.
        LayoutInflater inflater = LayoutInflater.from(this);
        final View alertDialogView = inflater.inflate(R.layout.dailog_for_billing_paid, null);
        final android.app.AlertDialog alertDialog = new android.app.AlertDialog.Builder(MainActivity.this).create();
        alertDialog.setView(alertDialogView);
        final CheckBox checkBox = (CheckBox) alertDialogView.findViewById(R.id.checkbox);
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ticking the checkbox stores false under "check"; unticking writes nothing.
                if (checkBox.isChecked()) {

                    SharedPreferences prefs = getSharedPreferences("check", MODE_PRIVATE);
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putBoolean("check", false);
                    editor.apply();

                }
            }
        });
        // Applies the same write when the layout inflates the checkbox already ticked.
        if (checkBox.isChecked()) {
            SharedPreferences prefs = getSharedPreferences("check", MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("check", false);
            editor.apply();
        }

        Button Cancle = (Button) alertDialogView.findViewById(R.id.cancle);
        Cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.cancel();
            }
        });

        Button purchase = (Button) alertDialogView.findViewById(R.id.purchase);
        purchase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                c_2 processor = billingProcessor;
                String productId = String.valueOf(adsRemoveProductId);
                c.b.a.a.a.b_2 purchaseCache = processor.e;
                // purchaseCache.j() runs before its b map is consulted; a product id already
                // present there skips the whole flow and the dialog just closes.
                purchaseCache.j();
                // start the purchase flow only when the product is not owned yet
                if (!purchaseCache.b.containsKey(productId)) {
                    // Without processor.b no buy request is made.
                    if (processor.b != null && !TextUtils.isEmpty(productId) && !TextUtils.isEmpty("inapp")) {
                        try {
                            String payloadPrefix = "inapp:" + productId;
                            // The payload has the form "inapp:<productId>:<random UUID>" and is
                            // handed to processor.k before the request.
                            String developerPayload = payloadPrefix + ":" + UUID.randomUUID().toString();
                            processor.k(developerPayload);
                            Bundle buyBundle = processor.b.P4(3, processor.c_4, productId, "inapp", developerPayload);
                            if (buyBundle != null) {
                                // A zero response must carry a BUY_INTENT, which is launched with
                                // request code 32459 so onActivityResult handles the result; a
                                // missing intent passes 103 to processor.j.
                                int responseCode = buyBundle.getInt("RESPONSE_CODE");
                                if (responseCode == 0) {
                                    PendingIntent buyIntent = (PendingIntent) buyBundle.getParcelable("BUY_INTENT");
                                    if (buyIntent != null) {
                                        MainActivity.this.startIntentSenderForResult(buyIntent.getIntentSender(), 32459,
                                                new Intent(), 0, 0, 0);
                                    } else {
                                        processor.j(103, null);
                                    }
                                } else if (responseCode == 7) {
                                    // For response code 7, processor.h() runs only when neither
                                    // the e nor the f cache holds the product after j() is called
                                    // on each; the product's details from cache e are then checked
                                    // with processor.e, and a false result passes 104 to
                                    // processor.j.
                                    c.b.a.a.a.b_2 productCache = processor.e;
                                    productCache.j();
                                    if (!productCache.b.containsKey(productId)) {
                                        c.b.a.a.a.b_2 subscriptionCache = processor.f;
                                        subscriptionCache.j();
                                        if (!subscriptionCache.b.containsKey(productId)) {
                                            processor.h();
                                        }
                                    }
                                    c.b.a.a.a.g purchaseDetails = processor.f(productId, processor.e);
                                    if (!processor.e(purchaseDetails)) {
                                        Log.i("iabv3", "Invalid or tampered merchant id!");
                                        processor.j(104, null);
                                    } else if (processor.g != null) {
                                        if (purchaseDetails == null) {
                                            processor.f(productId, processor.f);
                                        }
                                    }
                                } else {
                                    // Every other response code passes 101.
                                    processor.j(101, null);
                                }
                            }
                        } catch (Exception e) {
                            Log.e("iabv3", "Error in purchase", e);
                            // Exceptions from the request, including from starting the intent
                            // sender, pass 110 and the exception to processor.j.
                            processor.j(110, e);
                        }
                    }
                }
                alertDialog.cancel();
            }
        });
        alertDialog.show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        optionsMenu = menu;

        // When billingProcessor.g(adsRemoveProductId) is true, the purchase item is hidden; this
        // is decided only when the menu is created.
        if (billingProcessor.g(adsRemoveProductId)) {
            MenuItem billingApp = menu.findItem(R.id.billing_app);
            billingApp.setVisible(false);
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();
        // The home button opens the drawer but does not return, so the item still reaches the
        // billing check and the superclass handler.
        if (item.getItemId() == android.R.id.home) {
            DrawerLayout mDrawerLayout = findViewById(R.id.drawer_layout);
            mDrawerLayout.openDrawer(Gravity.LEFT);
        }

        if (id == R.id.billing_app) {
            // The menu handler treats a true result as already bought and shows a toast instead of
            // the dialog.
            if (billingProcessor.g(adsRemoveProductId)) {
                Toast.makeText(this, "You Already have  purchased ", Toast.LENGTH_SHORT).show();
            } else {
                showBillingDialog();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Both fragments are created once per adapter. getItem accepts only positions 0 and 1 and throws
     * ArrayIndexOutOfBoundsException otherwise; getCount must stay equal to the array length because the
     * two tabs set up in onCreate assume it.
     */
    public class MainPagerAdapter extends FragmentPagerAdapter {

        public Fragment fragments[] = new Fragment[]{
                new CalorieFragment(),
                new DailyGoalFragment()
        };

        public MainPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments[position];
        }

        @Override
        public int getCount() {
            return fragments.length;

        }
    }

}
