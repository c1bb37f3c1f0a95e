/*
 * Methods a request can use; only POST sends the input as a JSON body.
 */
package com.lanverex.api.base;

public enum HttpMethod {
	GET, POST
}
