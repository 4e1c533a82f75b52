// Stand-in for the publisher's older SDK (SsjjFNSDK) parameter bag; only the members this app calls.
package com.lanvelor.fnsdk.core;

import java.util.LinkedHashMap;
import java.util.Map;

public class SsjjFNParams
{
    private final Map<String, String> values = new LinkedHashMap<>();

    public void put(String key, String value)
    {
        values.put(key, value);
    }

    @Override
    public String toString()
    {
        return values.toString();
    }
}
