/*
 * Declares the request hooks with empty defaults, so a callback overrides only the ones it needs.
 */
package com.lanverex.api.base;

/**
 * Hooks of one request. The engine calls every hook on the main thread: onStart and
 * onRequestStarted before the exchange, then onResponse and onResult with the parsed reply, or
 * onNoConnection and onRequestFailed when the server could not be reached, and onFinish last.
 */
public interface ApiCallback<I, O> {

	default void onStart(ApiRequestContext<I, O> requestContext) {
	}

	default void onRequestStarted(ApiRequestContext<I, O> requestContext) {
	}

	default void onResponse(ApiRequestContext<I, O> requestContext, O response) {
	}

	/**
	 * Runs right after onResponse with the same parsed reply.
	 */
	default void onResult(ApiRequestContext<I, O> requestContext, O response) {
	}

	/**
	 * Callback when device doesn't connect to internet.
	 */
	default void onNoConnection(ApiRequestContext<I, O> requestContext) {
	}

	/**
	 * Also runs after onNoConnection, so one handler here covers both an unreachable server and a
	 * reply that could not be parsed.
	 */
	default void onRequestFailed(ApiRequestContext<I, O> requestContext) {
	}

	/**
	 * Runs after either outcome, as the last hook.
	 */
	default void onFinish(ApiRequestContext<I, O> requestContext) {
	}
}
