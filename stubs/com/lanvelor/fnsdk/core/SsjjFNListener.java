// Stand-in for the publisher's older SDK (SsjjFNSDK) result callback; code 0 is success.
package com.lanvelor.fnsdk.core;

public interface SsjjFNListener
{
    void onCallback(int code, String msg, SsjjFNParams params);
}
