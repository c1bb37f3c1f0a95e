/*
 * Body sending the client's locale data version as ver_locale; unknown properties are skipped.
 */
package com.lanverex.api.request;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class LocaleVersionRequest {
	@JsonProperty("ver_locale")
	public int version;
}
