// Stand-in for Google Play services' Status: the result of a call that returns nothing else.
package com.google.android.gms.common.api;

/**
 * Carries no status code; the library's Status reports success or failure through it.
 */
public final class Status implements Result {
}
