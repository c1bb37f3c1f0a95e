/*
 * Plain JSON holder. Keys the class does not declare are skipped when the reply is read.
 */
package com.lanverex.api.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * One event of an item's history; datetime is "yyyy-MM-ddTHH:mm:ss" in UTC.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class HistoryEntry {
	public String type;
	public String datetime;
	public String description;
}
