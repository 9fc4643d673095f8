/*
 * Checks MainActivity's remove-ads purchase when Robolectric offers no billing service. It covers
 * the menu item, the purchase dialog and the handling of purchase results, with each error logged
 * under the iabv3 tag. The tests read that log, plus the value that billingProcessor keeps under
 * lastPurchaseKey.
 */
package com.bramevan.calculator.tracker.calorie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.MenuItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BillingTest {

    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    String lastPurchaseKey = activity.billingProcessor.b() + ".purchase.last.v2_6";

    MenuItem billingItem() {
        RoboMenu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        return menu.findItem(R.id.billing_app);
    }

    /**
     * Collects the messages logged under iabv3 in logging order, so the last element is the newest
     * error.
     */
    static List<String> billingLog() {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("iabv3")) {
            messages.add(item.msg);
        }
        return messages;
    }

    @Test
    public void purchaseReportsUnavailableBillingAndTheProductStaysUnowned() {
        assertTrue(billingItem().isVisible());
        activity.onOptionsItemSelected(billingItem());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.findViewById(R.id.checkbox).performClick();
        // The default of true means that false can only come from the checkbox click having
        // written it.
        assertFalse(activity.getSharedPreferences("check", 0).getBoolean("check", true));

        dialog.findViewById(R.id.purchase).performClick();
        // With no billing service, the purchase logs error 101. A value starting with the
        // product's inapp prefix is still found under lastPurchaseKey, and the dialog closes.
        assertTrue(billingLog().contains("Billing error: 101"));
        assertTrue(activity.billingProcessor.c(lastPurchaseKey, "").startsWith("inapp:macrocalculator.adsremove:"));
        assertFalse(dialog.isShowing());
        assertTrue(billingItem().isVisible());
    }

    @Test
    public void purchaseResultsThatFailAreReportedAndNotStored() {
        activity.billingProcessor.k("inapp:macrocalculator.adsremove:payload");
        Intent signed = new Intent().putExtra("RESPONSE_CODE", 0)
                .putExtra("INAPP_PURCHASE_DATA", "{\"productId\":\"macrocalculator.adsremove\",\"orderId\":\"1\"}")
                .putExtra("INAPP_DATA_SIGNATURE", "bWFkZSB1cA==");
        // Request code 32459 with result -1, which is RESULT_OK, and a signature that does not
        // verify. The result is error 102, the product stays unowned and nothing remains under
        // lastPurchaseKey.
        activity.onActivityResult(32459, -1, signed);
        assertEquals("Billing error: 102", billingLog().get(billingLog().size() - 1));
        assertFalse(activity.billingProcessor.g(activity.adsRemoveProductId));
        assertNull(activity.billingProcessor.c(lastPurchaseKey, null));

        // Data that is not JSON and carries no response code gives error 110. A cancelled result
        // carrying response code 1 reports that code itself.
        activity.onActivityResult(32459, -1, new Intent().putExtra("INAPP_PURCHASE_DATA", "not json"));
        assertEquals("Billing error: 110", billingLog().get(billingLog().size() - 1));
        activity.onActivityResult(32459, 0, new Intent().putExtra("RESPONSE_CODE", 1));
        assertEquals("Billing error: 1", billingLog().get(billingLog().size() - 1));
    }

    @Test
    public void anOwnedProductHidesTheItem() {
        // Once the product is recorded as owned, the menu item is hidden, and choosing it anyway
        // only shows a toast.
        activity.billingProcessor.e.i(activity.adsRemoveProductId, "{}", "signature");
        assertFalse(billingItem().isVisible());
        activity.onOptionsItemSelected(new org.robolectric.fakes.RoboMenuItem(R.id.billing_app));
        assertEquals("You Already have  purchased ", ShadowToast.getTextOfLatestToast());
    }
}
