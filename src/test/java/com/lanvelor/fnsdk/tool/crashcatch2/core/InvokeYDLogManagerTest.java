/*
 * Checks InvokeYDLogManager against the test app's manifest meta-data. overseaId,
 * ChannelEnv.projectId and FNSDK.calls are static and outlive a test, so each test sets or clears
 * what it asserts on before calling the manager.
 */
package com.lanvelor.fnsdk.tool.crashcatch2.core;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.lanvelor.fnsdk.core.log2.ChannelEnv;
import com.lanvelor.fnsdk.lib.sdk.FNSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InvokeYDLogManagerTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final InvokeYDLogManager manager = InvokeYDLogManager.getInstance();

    @Test
    public void initReachesTheSdkAndSetsOverseaIdFromMetaData() {
        // Zeroed first, so reading 1 afterwards shows that init set it.
        InvokeYDLogManager.overseaId = 0;
        FNSDK.calls.clear();
        manager.init(context);
        assertEquals(1, InvokeYDLogManager.overseaId);
        // init runs these three steps in this order, each with com.norrator.platf.
        assertEquals(asList("ChannelGetter.initYDInfoBeforeLogAppOpen com.norrator.platf", "EnvConfigRes.init com.norrator.platf",
                "SsjjFNLogManager.initGameInfo com.norrator.platf"), FNSDK.calls);
    }

    @Test
    public void initClearsProjectIdOnlyWithoutFnwebProjectid() {
        ChannelEnv.projectId = "p1";
        // While the manifest has fnweb_projectid, init leaves an existing projectId alone.
        manager.init(context);
        assertEquals("p1", ChannelEnv.projectId);
        // Removes the key from the shadowed package's meta-data, so the next init finds it missing
        // and clears projectId to "".
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName())
                .applicationInfo.metaData.remove("fnweb_projectid");
        manager.init(context);
        assertEquals("", ChannelEnv.projectId);
    }

    @Test
    public void setFNInfoSavesNothing() {
        manager.init(context);
        manager.setFNInfo(context, true);
        assertFalse(context.getSharedPreferences("cc_file", Context.MODE_PRIVATE).contains("cc_fn_info"));
    }

    @Test
    public void metaDataAndFieldValuesFallBack() throws Exception {
        ApplicationInfo app = context.getPackageManager()
                .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
        // A present key returns its value as a string, and an absent one returns the default.
        assertEquals("4004", InvokeYDLogManager.getMetaDataValue(app, "fnweb_projectid", "d"));
        assertEquals("d", InvokeYDLogManager.getMetaDataValue(app, "absent", "d"));
        // A null static field reads as "" rather than null.
        ChannelEnv.projectId = null;
        assertEquals("", InvokeYDLogManager.getFieldValue(ChannelEnv.class.getField("projectId")));
    }
}
