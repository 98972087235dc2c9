/*
 * Stand-in for Fabric's io.fabric.sdk.android.Kit (crash reporting SDK, served by no registry):
 * a part that Fabric.with starts.
 */
package io.fabric.sdk.android;

public abstract class Kit {
}
