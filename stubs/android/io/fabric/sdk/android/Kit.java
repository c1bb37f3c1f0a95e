// Stand-in for Fabric's Kit: one tool that Fabric starts with the app.
package io.fabric.sdk.android;

public abstract class Kit {
}
