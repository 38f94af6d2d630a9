/*
 * Stand-in for Fabric (io.fabric.sdk.android), a crash-report service that can't be had here:
 * with() takes the kits and reports nothing.
 */
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {

    public static Fabric with(Context context, Kit... kits) {
        return new Fabric();
    }
}
