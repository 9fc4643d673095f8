/*
 * Checks how DataCollectionConfigStorage settles its default data-collection flag and how
 * InternalTokenResult compares. The flag comes first from a device-protected preferences file
 * named after the persistence key, then from the manifest meta-data that setManifestFlag writes
 * into Robolectric's package info, and otherwise defaults to true.
 */
package com.google.firebase.internal;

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
        // Replaces the installed package's whole meta-data bundle, so every later storage instance
        // sees only this flag.
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName())
                .applicationInfo.metaData = metaData;
    }

    @Test
    public void aStoredPreferenceWinsThenTheManifestFlagElseTrue() {
        assertTrue(new DataCollectionConfigStorage(context, "key", null).dataCollectionDefaultEnabled);
        setManifestFlag(false);
        assertFalse(new DataCollectionConfigStorage(context, "key", null).dataCollectionDefaultEnabled);
        // The preferences file is named after the persistence key, so this value applies to key
        // but not to other, which falls back to the manifest's false.
        context.createDeviceProtectedStorageContext().getSharedPreferences("com.google.firebase.common.prefs:key", 0)
                .edit().putBoolean("firebase_data_collection_default_enabled", true).commit();
        assertTrue(new DataCollectionConfigStorage(context, "key", null).dataCollectionDefaultEnabled);
        assertFalse(new DataCollectionConfigStorage(context, "other", null).dataCollectionDefaultEnabled);
    }

    @Test
    public void tokensAreEqualByTheirToken() {
        assertEquals(new InternalTokenResult("abc"), new InternalTokenResult("abc"));
        assertEquals(new InternalTokenResult("abc").hashCode(), new InternalTokenResult("abc").hashCode());
        // Two null tokens are equal, but a null and a non-null token are not, and a plain String
        // never equals a result.
        assertEquals(new InternalTokenResult(null), new InternalTokenResult(null));
        assertNotEquals(new InternalTokenResult("abc"), new InternalTokenResult("abd"));
        assertNotEquals(new InternalTokenResult("abc"), new InternalTokenResult(null));
        assertNotEquals(new InternalTokenResult("abc"), "abc");
        assertEquals("InternalTokenResult{token=abc}", new InternalTokenResult("abc").toString());
    }
}
