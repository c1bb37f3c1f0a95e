// Stand-in for Google Play services' ConnectionResult: why a GoogleApiClient could not connect.
// The stand-in client always connects, so nothing makes one.
package com.google.android.gms.common;

public final class ConnectionResult {
}
