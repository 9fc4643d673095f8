package c.b.a.a.a;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the store's purchase cache, kept in preferences: product id to purchase data. */
public class b_2 {
    public static final String SIGNATURE = ".signature";
    public final Map<String, String> b = new HashMap<>();
    public final SharedPreferences preferences;

    public b_2(Context context, String name) {
        preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        j();
    }

    /** Reloads the cache from preferences. */
    public void j() {
        b.clear();
        for (String key : preferences.getAll().keySet()) {
            if (!key.endsWith(SIGNATURE)) {
                b.put(key, preferences.getString(key, null));
            }
        }
    }

    /** Stores one purchase. */
    public void i(String productId, String purchaseData, String signature) {
        preferences.edit().putString(productId, purchaseData).putString(productId + SIGNATURE, signature).commit();
        j();
    }
}
