package com.beltera.mcs.dynamicworkflow.data.utils;

import com.beltera.mcs.dynamicworkflow.core.ResponseParseException;
import com.beltera.mcs.dynamicworkflow.data.model.McsApiResponse;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.Map;

/**
 * JSON to maps and models and back, through Jackson.
 */
public final class JsonUtils {
    private static final ObjectMapper MAPPER = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    private JsonUtils() {
    }

    /** The JSON object as a map, or null when the text is no JSON object. */
    public static Map<String, Object> toMap(String json) {
        try {
            return MAPPER.readValue(json, new TypeReference<Map<String, Object>>() { });
        } catch (JsonProcessingException | IllegalArgumentException e) {
            return null;
        }
    }

    /** A response map as responseClass holding its data list as modelClass items. */
    public static McsApiResponse<?> parseResponse(Map<String, Object> response, Class<? extends McsApiResponse> responseClass,
                                                  Class<?> modelClass) {
        try {
            JavaType type = MAPPER.getTypeFactory().constructParametricType(responseClass, modelClass);
            return MAPPER.convertValue(response, type);
        } catch (IllegalArgumentException e) {
            throw new ResponseParseException();
        }
    }

    /** The object as JSON text, or null when it can't be written. */
    public static String serialize(Object object) {
        try {
            return MAPPER.writeValueAsString(object);
        } catch (JsonProcessingException e) {
            return null;
        }
    }
}
