/* Stand-in for Fabric's Kit type (see Fabric). */
package io.fabric.sdk.android;

public abstract class Kit {
}
