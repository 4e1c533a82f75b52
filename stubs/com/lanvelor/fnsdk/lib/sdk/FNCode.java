// Stand-in for the publisher's game SDK (FNSDK) result codes: 1 is success.
package com.lanvelor.fnsdk.lib.sdk;

public class FNCode
{
    public static boolean isSucc(int code)
    {
        return code == 1;
    }
}
