/*
 * Body sending a single int version number under the key ver.
 */
package com.lanverex.api.request;

public class VersionRequest {
	public int ver;
}
