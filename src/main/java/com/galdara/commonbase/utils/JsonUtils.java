/*
 * Parses JSON into any reflected Type, including generic types, through one shared Gson instance.
 */
package com.galdara.commonbase.utils;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * JSON 解析(Gson).
 */
public class JsonUtils {

    private static final Gson GSON = new Gson();

    public static <T> T fromJson(String json, Type type) {
        // Gson returns null for empty input, and JsonCallback treats that null as an error.
        return GSON.fromJson(json, type);
    }
}
