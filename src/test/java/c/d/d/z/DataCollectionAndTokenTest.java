package c.d.d.z;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataCollectionAndTokenTest {

    Context context = RuntimeEnvironment.getApplication();

    void setManifestFlag(boolean enabled) {
        Bundle metaData = new Bundle();
        metaData.putBoolean("firebase_data_collection_default_enabled", enabled);
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName())
                .applicationInfo.metaData = metaData;
    }

    @Test
    public void aStoredPreferenceWinsThenTheManifestFlagElseTrue() {
        assertTrue(new a_2(context, "key", null).d);
        setManifestFlag(false);
        assertFalse(new a_2(context, "key", null).d);
        context.createDeviceProtectedStorageContext().getSharedPreferences("com.google.firebase.common.prefs:key", 0)
                .edit().putBoolean("firebase_data_collection_default_enabled", true).commit();
        assertTrue(new a_2(context, "key", null).d);
        assertFalse(new a_2(context, "other", null).d);
    }

    @Test
    public void tokensAreEqualByTheirToken() {
        assertEquals(new b_2("abc"), new b_2("abc"));
        assertEquals(new b_2("abc").hashCode(), new b_2("abc").hashCode());
        assertEquals(new b_2(null), new b_2(null));
        assertNotEquals(new b_2("abc"), new b_2("abd"));
        assertNotEquals(new b_2("abc"), new b_2(null));
        assertNotEquals(new b_2("abc"), "abc");
        assertEquals("b_2{token=abc}", new b_2("abc").toString());
    }
}
