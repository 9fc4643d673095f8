package c.b.a.a.a;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;

/**
 * Stand-in for the store's billing processor. The store's billing service is not here: its
 * stand-in answers every buy request with billing unavailable, so nothing is ever paid.
 */
public class c_2 {
    public final BillingService b = new BillingService();
    /** The package name. */
    public final String c_4;
    /** The license key. */
    public final String d;
    /** Owned products. */
    public final b_2 e;
    /** Owned subscriptions. */
    public final b_2 f;
    public final c_3 g;
    public final SharedPreferences preferences;

    public c_2(Context context, String licenseKey, c_3 handler) {
        c_4 = context.getPackageName();
        d = licenseKey;
        g = handler;
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        e = new b_2(context, b() + ".products.cache.v2_6");
        f = new b_2(context, b() + ".subscriptions.cache.v2_6");
    }

    /** The prefix of this processor's preference keys. */
    public String b() {
        return c_4;
    }

    public String c(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    /** Stores the payload of the purchase under way; null clears it. */
    public void k(String payload) {
        preferences.edit().putString(b() + ".purchase.last.v2_6", payload).commit();
    }

    /** Whether the product is owned. */
    public boolean g(String productId) {
        e.j();
        return e.b.containsKey(productId);
    }

    /** The details of a product in this cache, or null. */
    public g f(String productId, b_2 cache) {
        cache.j();
        return cache.b.containsKey(productId) ? new g() : null;
    }

    public boolean e(g details) {
        return details != null;
    }

    /** Reloads the owned purchases: the stand-in's store owns none beyond the caches. */
    public void h() {
        e.j();
        f.j();
    }

    /** Reports a billing error. */
    public void j(int code, Throwable error) {
        Log.e("iabv3", "Billing error: " + code, error);
    }

    public interface c_3 {
    }

    /** Stand-in for the store's billing service: billing is unavailable (3) for every request. */
    public static class BillingService {
        public Bundle P4(int apiVersion, String packageName, String productId, String type, String payload) {
            Bundle answer = new Bundle();
            answer.putInt("RESPONSE_CODE", 3);
            return answer;
        }
    }
}
