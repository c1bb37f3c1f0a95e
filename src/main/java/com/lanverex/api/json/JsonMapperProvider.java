/*
 * Holds one shared Jackson ObjectMapper, built once when the class loads and used for every
 * request body and reply.
 */
package com.lanverex.api.json;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * The one Jackson mapper of the app. Unknown keys in a reply are skipped.
 */
public final class JsonMapperProvider {

	private static final JsonMapperProvider INSTANCE = new JsonMapperProvider();

	/**
	 * An ObjectMapper is thread-safe once configured, so the pool threads can share this one.
	 */
	private final ObjectMapper mapper = new ObjectMapper()
			.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

	private JsonMapperProvider() {
	}

	public static JsonMapperProvider getInstance() {
		return INSTANCE;
	}

	public ObjectMapper getMapper() {
		return mapper;
	}
}
