package c.d.d.z;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import c.d.d.t.c_2;

public class a_2 {
  public final Context a;
  public final SharedPreferences b_4;
  public final c_2 c;
  public boolean d;


  /**
   * Picks the data-collection default once, at construction. A stored preference wins, then the
   * manifest meta-data flag, and otherwise the default is true.
   */
  public a_2(
      Context context, String persistenceKey, c_2 configSource) {
    // On API 24+ the preferences live in device-protected storage.
    if (Build.VERSION.SDK_INT >= 24) {
      // Device-protected storage stays readable before the user unlocks the device, so the flag
      // can be read early in boot.
      context = context.createDeviceProtectedStorageContext();
    }
    a = context;
    // The file name includes persistenceKey, so each key keeps its own preferences.
    b_4 =
        context.getSharedPreferences(
            "com.google.firebase.common.prefs:" + persistenceKey, Context.MODE_PRIVATE);
    c = configSource;

    boolean defaultEnabled = true;

    if (b_4.contains("firebase_data_collection_default_enabled")) {
      defaultEnabled = b_4.getBoolean("firebase_data_collection_default_enabled", true);
    } else {
      try {
        final PackageManager pm = context.getPackageManager();
        if (pm != null) {
          final ApplicationInfo ai =
              pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
          if (ai != null
              && ai.metaData != null
              && ai.metaData.containsKey("firebase_data_collection_default_enabled")) {
            defaultEnabled = ai.metaData.getBoolean("firebase_data_collection_default_enabled");
          }
        }
      } catch (PackageManager.NameNotFoundException e) {
        // Missing package info keeps the default.
      }
    }

    d = defaultEnabled;
  }
}
