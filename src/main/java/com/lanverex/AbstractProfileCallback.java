/*
 * Base for profile-load callbacks: setMode stores an int before each request, and subclasses read
 * mode when the response arrives.
 */
package com.lanverex;

import com.lanverex.api.base.ApiCallback;
import com.lanverex.api.request.TokenBodyRequest;
import com.lanverex.api.response.UserProfileResponse;

/**
 * Profile load whose result is used according to a mode set before each request.
 */
abstract class AbstractProfileCallback implements ApiCallback<TokenBodyRequest, UserProfileResponse> {

	int mode;

	void setMode(int mode) {
		this.mode = mode;
	}
}
