/*
 * Only monitored_count is added to the inherited status and message.
 */
package com.lanverex.api.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Reply to a watch toggle, with the new number of watchers.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MonitorResponse extends MessageResponse {
	public int monitored_count;
}
