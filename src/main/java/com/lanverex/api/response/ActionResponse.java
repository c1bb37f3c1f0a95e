/*
 * Action result that reuses MessageResponse's status check and message formatting and adds no
 * fields.
 */
package com.lanverex.api.response;

public class ActionResponse extends MessageResponse {
}
