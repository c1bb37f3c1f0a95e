// Part of the replacement of the app's backend (stubs/server): one API path of it.
package com.lanverex.server;

import java.util.Map;

/** Handles the JSON body of one POST to /api/&lt;path&gt;/ and returns the reply, written as JSON. */
public interface Endpoint {
    Object handle(Map<String, Object> body) throws Exception;
}
