package com.lanverex.api.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Reply to reporting an item found: status and message only.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ContactResponse extends MessageResponse {
}
