package com.lanverex.api.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Reply to the item settings of the second registration step: status and message only.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ItemResult extends ApiResponse {
}
