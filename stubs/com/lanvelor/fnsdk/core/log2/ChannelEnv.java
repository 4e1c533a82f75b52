// Stand-in for the game SDK's ChannelEnv (channel info holder); only the fields the crash-log helper
// reads before its hidden field name.
package com.lanvelor.fnsdk.core.log2;

public class ChannelEnv {

    public static String projectId = "";

    public static String cid, oid, aid, ssrc, skwid, loginType;

    public static String fngid, fnpid, fngtag, fnPidUnion, fnchannel;

    public static String deviceId, hwDeviceId, deviceName, screen, operatorName, networkName;

    public static String sdkVer, osVer, appVer, pkg, rid, oaid;
}
