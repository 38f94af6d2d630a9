/* Stand-in for the Crashlytics crash-report kit, which can't be had here (see Fabric). */
package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {
}
