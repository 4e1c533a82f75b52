/*
 * Runs InvokeYDLogManager's init and setFNInfo once on the test application and prints what they
 * leave. That is overseaId, ChannelEnv.projectId in quotes so an empty value is visible, and the
 * whole cc_file preferences. It asserts nothing.
 */
package com.lanvelor.fnsdk.tool.crashcatch2;

import android.content.Context;

import com.lanvelor.fnsdk.core.log2.ChannelEnv;
import com.lanvelor.fnsdk.tool.crashcatch2.core.InvokeYDLogManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** Start: mvn -B test -Dtest=CrashLogExample */
@RunWith(RobolectricTestRunner.class)
public class CrashLogExample {

    @Test
    public void run() {
        // Sends Android log output, CrashLog's included, to the console.
        ShadowLog.stream = System.out;
        Context context = RuntimeEnvironment.getApplication();
        InvokeYDLogManager.getInstance().init(context);
        InvokeYDLogManager.getInstance().setFNInfo(context);
        System.out.println("overseaId = " + InvokeYDLogManager.overseaId);
        System.out.println("ChannelEnv.projectId = \"" + ChannelEnv.projectId + "\"");
        System.out.println("cc_file = " + context.getSharedPreferences("cc_file", Context.MODE_PRIVATE).getAll());
    }
}
