// Stand-in for Google Play services' Result: the outcome of a call on a GoogleApiClient.
package com.google.android.gms.common.api;

/**
 * Declares no getStatus, unlike the library's Result, which every result implements.
 */
public interface Result {
}
