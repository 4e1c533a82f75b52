// Stand-in for the publisher's game SDK (FNSDK) result callback.
package com.lanvelor.fnsdk.lib.sdk;

public interface FNBack
{
    void onBack(int code, String msg, FNParam params);
}
