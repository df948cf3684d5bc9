// Stand-in for the maker's Kinetic config SDK: the key/value (MM) config, parsed from a flat
// JSON object of strings.
package com.brilavan.core.kinetic.config;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class MMConfig {
    private final Map<String, String> values;

    private MMConfig(Map<String, String> values) {
        this.values = values;
    }

    public static MMConfig createWithData(String json) {
        Map<String, String> values = new Gson().fromJson(json, new TypeToken<Map<String, String>>() {
        }.getType());
        if (values == null) {
            throw new IllegalArgumentException("empty mm config");
        }
        return new MMConfig(values);
    }

    public String getValue(String key, String def) {
        return values.containsKey(key) ? values.get(key) : def;
    }
}
