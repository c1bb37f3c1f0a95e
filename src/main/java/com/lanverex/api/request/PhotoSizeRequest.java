/*
 * Token and photo_size body; null fields are omitted when written and unknown properties are
 * ignored when read.
 */
package com.lanverex.api.request;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonInclude.Include;

@JsonInclude(Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class PhotoSizeRequest {
	public String token;
	public String photo_size;
}
