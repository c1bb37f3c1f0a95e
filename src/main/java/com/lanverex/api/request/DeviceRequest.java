/*
 * Device details body; unknown JSON properties are ignored when it is read.
 */
package com.lanverex.api.request;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class DeviceRequest {
	public String type;
	public String serial_number;
	public String photo_size;
}
