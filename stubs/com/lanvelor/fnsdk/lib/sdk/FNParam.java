// Stand-in for the publisher's game SDK (FNSDK) parameter bag; only the members this app calls.
package com.lanvelor.fnsdk.lib.sdk;

import java.util.LinkedHashMap;
import java.util.Map;

public class FNParam
{
    private final Map<String, Object> values = new LinkedHashMap<>();

    public void put(String key, String value)
    {
        values.put(key, value);
    }

    public void putObj(String key, Object value)
    {
        values.put(key, value);
    }

    public Object get(String key)
    {
        return values.get(key);
    }

    @Override
    public String toString()
    {
        return values.toString();
    }
}
