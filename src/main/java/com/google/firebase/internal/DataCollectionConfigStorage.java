/*
 * Decides once, at construction, whether data collection is enabled by default, and keeps the
 * answer in a field. The storage context is swapped for device-protected storage on newer releases
 * before the preferences file is opened. The lookup then checks the named preferences first and
 * the app manifest's meta-data second. The publisher is only stored.
 */
package com.google.firebase.internal;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.google.firebase.events.Publisher;

public class DataCollectionConfigStorage {
  public final Context applicationContext;
  public final SharedPreferences sharedPreferences;
  public final Publisher publisher;
  /**
   * Holds the result of the constructor's lookup.
   */
  public boolean dataCollectionDefaultEnabled;


  /**
   * Picks the data-collection default once, at construction. A stored preference wins, then the
   * manifest meta-data flag, and otherwise the default is true.
   */
  public DataCollectionConfigStorage(
      Context context, String persistenceKey, Publisher publisher) {
    // On API 24+ the preferences live in device-protected storage.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      // Device-protected storage stays readable before the user unlocks the device, so the flag
      // can be read early in boot.
      context = context.createDeviceProtectedStorageContext();
    }
    applicationContext = context;
    // The file name includes persistenceKey, so each key keeps its own preferences.
    sharedPreferences =
        context.getSharedPreferences(
            "com.google.firebase.common.prefs:" + persistenceKey, Context.MODE_PRIVATE);
    this.publisher = publisher;

    // This value is kept when neither the preferences nor the manifest has the key.
    boolean defaultEnabled = true;

    if (sharedPreferences.contains("firebase_data_collection_default_enabled")) {
      // The key is known to exist at this point, so the fallback of true only matters if the
      // stored value is not a boolean.
      defaultEnabled = sharedPreferences.getBoolean("firebase_data_collection_default_enabled", true);
    } else {
      try {
        // A null PackageManager leaves the default of true in place.
        final PackageManager pm = context.getPackageManager();
        if (pm != null) {
          final ApplicationInfo ai =
              pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
          if (ai != null
              && ai.metaData != null
              && ai.metaData.containsKey("firebase_data_collection_default_enabled")) {
            // Bundle.getBoolean returns false when the value stored under the key is not a
            // boolean.
            defaultEnabled = ai.metaData.getBoolean("firebase_data_collection_default_enabled");
          }
        }
      } catch (PackageManager.NameNotFoundException e) {
        // Missing package info keeps the default.
      }
    }

    dataCollectionDefaultEnabled = defaultEnabled;
  }
}
