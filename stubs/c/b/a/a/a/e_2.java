package c.b.a.a.a;

import org.json.JSONException;
import org.json.JSONObject;

/** Stand-in for the store's purchase info: the purchase data, parsed. */
public class e_2 {
    public final Purchase e;

    public e_2(String purchaseData, String signature) throws JSONException {
        e = new Purchase(new JSONObject(purchaseData));
    }

    public static class Purchase {
        /** The order id. */
        public final String e;

        public Purchase(JSONObject purchase) {
            e = purchase.optString("orderId");
        }
    }
}
