// Stand-in for the game SDK's ChannelEnv (channel info holder); only the member the crash-log helper uses.
package com.lanvelor.fnsdk.core.log2;

public class ChannelEnv {

    public static String projectId = "";
}
