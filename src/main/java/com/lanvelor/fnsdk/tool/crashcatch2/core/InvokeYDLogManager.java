/*
 * Connects the crash-catch code to the SDK's channel, environment and logging classes, reaching
 * those classes only by reflection on names looked up at run time. init stores the Context and
 * reads overseaId, then runs a fixed chain: channel info, the log delegate, environment config,
 * game info, restoring saved ChannelEnv statics, starting the SDK, and applying the project id
 * before calling initStart again. setFNInfo is the write side of the restore step: it snapshots
 * ChannelEnv statics as JSON under cc_fn_info in the cc_file preferences, filling gaps from
 * manifest meta-data and device values. logCustomEvent and applyProjectIdAndStart depend on
 * delegate, delegateClass and paramsClass, which initSdkDelegate fills.
 */
package com.lanvelor.fnsdk.tool.crashcatch2.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.lanvelor.fnsdk.tool.crashcatch2.utils.CrashLog;
import com.lanvelor.fnsdk.tool.crashcatch2.utils.CrashUtil;
import com.lanvelor.fnsdk.tool.crashcatch2.utils.StringUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.json.JSONObject;

//
// 反射调用源点日志管理器
//
public class InvokeYDLogManager {


    /**
     * Singleton returned by the delegate class's getInstance, kept as the receiver for later
     * initStart and logCustomEvent calls; it stays null until initSdkDelegate gets that far.
     */
    public Object delegate;
    /**
     * applyProjectIdAndStart and logCustomEvent look their methods up on this class, so while it
     * is null they throw and end in their catch blocks.
     */
    public Class delegateClass;
    /**
     * buildEvent instantiates this class through a no-argument constructor and fills it through
     * its put(String, String) method.
     */
    public Class paramsClass;
    /**
     * Set by init; each init step returns at once while it is null.
     */
    public Context context;


    /**
     * Created eagerly when the class loads, so getInstance never returns null and needs no
     * locking.
     */
    public static InvokeYDLogManager instance = new InvokeYDLogManager();

    /**
     * Static switch read in init: 0 makes the code use ChannelEnv's deviceId field and JSON key,
     * and any other value switches both to hwDeviceId.
     */
    public static int overseaId = 0;

    public static InvokeYDLogManager getInstance(){
        return instance;
    }
    /**
     * 初始化
     * @param context
     */
    public void init(Context context){

        // Stored before any step runs, because each step below returns early on a null context.
        this.context = context;
        try {
            // A failure is swallowed so the later steps still run, with overseaId keeping its
            // previous value.
            overseaId = CrashUtil.getValue(context, "fn_oversea_id", 0);
        } catch (Throwable e2) {
        }
        // initStart is invoked three times: once in initSdkDelegate, before the saved values are
        // restored, and again in startSdkFallback and applyProjectIdAndStart, after restoreFNInfo
        // has written ChannelEnv. applyProjectIdAndStart reuses the delegate fields, so it must
        // come after initSdkDelegate. Each step catches its own exceptions, so one failing step
        // does not stop the next.
        try {
            initChannelInfo();
            initSdkDelegate();
            initEnvConfig();
            initLogGameInfo();
            restoreFNInfo();
            startSdkFallback();
            applyProjectIdAndStart();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

    }


    /**
     * 初始化channel信息
     * ChannelGetter.getInstance().initYDInfoBeforeLogAppOpen(context);
     */
    public final void initChannelInfo(){
        // Same guard as in the other init steps: with no context the reflective call is skipped
        // silently.
        if(context == null){
            return ;
        }
        try {

            Class channelGetterClass = Class.forName("com.lanvelor.fnsdk.core.log2.ChannelGetter");
            Method getInstance = channelGetterClass.getDeclaredMethod("getInstance");
            // getInstance is static, so it is invoked with a null receiver; the returned singleton
            // then receives the Context.
            Object channelGetter = getInstance.invoke(null);
            Method initYDInfoBeforeLogAppOpen = channelGetterClass.getDeclaredMethod("initYDInfoBeforeLogAppOpen",Context.class);
            initYDInfoBeforeLogAppOpen.invoke(channelGetter,context);

        }catch (Exception e){
            e.printStackTrace();

        }

    }

    /**
     * EnvConfigRes.init(context)
     */
    public final void initEnvConfig() {
        if(context == null){
            return;
        }
        try{

            Class envCon = Class.forName("com.lanvelor.fnsdk.core.EnvConfigRes");
            Method initMethod = envCon.getDeclaredMethod("init",Context.class);
            // init is called as a static method, hence the null receiver; any lookup or invocation
            // failure is only printed.
            initMethod.invoke(null,context);

        }catch(Exception e){
            e.printStackTrace();
        }

    }

    /**
     * 为源点赋值，经过源点初始化之后赋值
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public final void restoreFNInfo() {
        if(context == null){
            return;
        }
        try {
                SharedPreferences sp = context.getSharedPreferences(
                        "cc_file", Context.MODE_PRIVATE);
                String data = sp.getString("cc_fn_info", "");


                // Reads the snapshot that setFNInfo wrote. When nothing was saved, the empty
                // default makes this constructor throw, which lands in the catch and leaves
                // ChannelEnv untouched.
                JSONObject jsonObject = new JSONObject(data);
                CrashLog.i("保存下来的蜂鸟信息：" + jsonObject);
                // Every field is looked up before any is written, so a missing field name aborts
                // the restore without a partial update.
                Class clazz = Class.forName("com.lanvelor.fnsdk.core.log2.ChannelEnv");

                //反射设置 ChannelEnv 静态变量的值

                Field fCid = clazz.getDeclaredField("cid");
                Field fOid = clazz.getDeclaredField("oid");
                Field fAid = clazz.getDeclaredField("aid");
                Field fSSRC = clazz.getDeclaredField("ssrc");
                Field fSKWID = clazz.getDeclaredField("skwid");
                Field fProjectId = clazz.getDeclaredField("projectId");
                Field fLoginType = clazz.getDeclaredField("loginType");


                Field fGid = clazz.getDeclaredField("fngid");
                Field fPid = clazz.getDeclaredField("fnpid");
                Field fngtag = clazz.getDeclaredField("fngtag");
                Field fPidUnion = clazz.getDeclaredField("fnPidUnion");
                Field fnchannel = clazz.getDeclaredField("fnchannel");
                // overseaId picks the field here: 0 selects deviceId and anything else hwDeviceId.
                // The same choice picks the JSON key read below.
                Field fdid = clazz.getDeclaredField(overseaId == 0 ? "deviceId" : "hwDeviceId");
                Field fDeviceName = clazz.getDeclaredField("deviceName");
                Field fScreen = clazz.getDeclaredField("screen");
                Field foperatorName = clazz.getDeclaredField("operatorName");
                Field fNetworkName = clazz.getDeclaredField("networkName");
                Field fSdkVer = clazz.getDeclaredField("sdkVer");
                Field fOsVer = clazz.getDeclaredField("osVer");
                Field fAppVer = clazz.getDeclaredField("appVer");
                Field fpkg = clazz.getDeclaredField("pkg");
                Field frid = clazz.getDeclaredField("rid");
                Field foaid = clazz.getDeclaredField("oaid");
                Field fdid2 = clazz.getDeclaredField(StringUtils.dd(""));
                Field fMnqTag = clazz.getDeclaredField("mnqTag");
                Field fMnqUtilTag = clazz.getDeclaredField("mnqTagUtil");

                // From here on, values are written in order, and JSONObject.get throws on a
                // missing key. A key absent from the snapshot therefore stops the restore at that
                // point, and only the earlier fields keep their new values. The fields are static,
                // hence the null target.
                fCid.set(null, jsonObject.get("cid"));
                fOid.set(null, jsonObject.get("oid"));
                fAid.set(null, jsonObject.get("aid"));
                frid.set(null, jsonObject.get("rid"));
                // fngid, fnpid, rid and fnGameName are all read as strings before fngid is set, so
                // a missing one of them aborts the restore here.
                String fngidStr = jsonObject.get("fngid").toString();
                String fnpidStr = jsonObject.get("fnpid").toString();
                String ridStr = jsonObject.get("rid").toString();
                String fnGameNameStr = jsonObject.get("fnGameName").toString();
                // Only these two fields are made accessible before they are written.
                fGid.setAccessible(true);
                fPid.setAccessible(true);
                fGid.set(null, fngidStr);
                fPid.set(null, fnpidStr);
                // rid is written twice, first with the raw JSON value and then with its string
                // form, which is the value it ends up holding.
                frid.set(null,ridStr);
                fSSRC.set(null, jsonObject.get("ssrc"));
                fSKWID.set(null, jsonObject.get("skwid"));
                fProjectId.set(null, jsonObject.get("projectId"));
                fLoginType.set(null, jsonObject.get("loginType"));
                fngtag.set(null, jsonObject.get("fngtag"));
                fPidUnion.set(null, jsonObject.get("fnPidUnion"));
                fnchannel.set(null, jsonObject.get("fnchannel"));
                fdid.set(null, jsonObject.get(overseaId == 0 ? "deviceId" : "hwDeviceId"));
                fDeviceName.set(null, jsonObject.get("deviceName"));
                fScreen.set(null, jsonObject.get("screen"));
                foperatorName.set(null, jsonObject.get("operatorName"));
                fNetworkName.set(null, jsonObject.get("networkName"));


                fSdkVer.set(null, jsonObject.get("sdkVer"));

                fOsVer.set(null, jsonObject.get("osVer"));
                fAppVer.set(null, jsonObject.get("appVer"));
                fpkg.set(null, jsonObject.get("pkg"));
                foaid.set(null, jsonObject.get("oaid"));

                fdid2.set(null, jsonObject.get(StringUtils.dd("")));
                fMnqTag.set(null, jsonObject.get("mnqTag"));
                fMnqUtilTag.set(null, jsonObject.get("mnqTagUtil"));
        } catch (Exception e) {
            // Any failure, from an empty snapshot to a missing key or field, is logged and ends
            // the restore.
            CrashLog.i("fnsdk", "赋值失败" + e.getMessage());
        }
    }

    /**
     * 启动 sdk：反射调用 getInstance().initStart(context)
     */
    public final void startSdkFallback() {
        if(context == null) {
            return ;
        }
        try {

            Class domain = Class.forName("");
            Method m = domain.getMethod("getInstance");
            Object delegate = m.invoke(null);

            Method method = domain.getDeclaredMethod("initStart",Context.class);

            // getDeclaredMethod combined with setAccessible lets initStart be invoked even if it
            // is not public, unlike initSdkDelegate, which uses getMethod.
            method.setAccessible(true);

            method.invoke(delegate,context);


        } catch (Exception e) {
            // Failures are printed and swallowed, so init moves on to applyProjectIdAndStart.
            e.printStackTrace();
        }
    }
    /**
     * 初始化
     * 获取日志代理实例并调用 initStart
     */
    public final void initSdkDelegate(){
        if(context == null) {
            return;
        }
        try {
            delegateClass = Class.forName("");
            // If the lookup above throws, this line never runs, paramsClass stays null, and
            // buildEvent later returns null.
            paramsClass = Class.forName("com.lanvelor.fnsdk.core.SsjjFNParams");
            Method sdkManager = delegateClass.getMethod("getInstance");
            // Fields are assigned as each step succeeds, so if initStart throws, delegate and
            // delegateClass stay set for later calls.
            delegate = sdkManager.invoke(null);
            Method initStart = delegateClass.getMethod("initStart",Context.class);
            initStart.invoke(delegate,context);


        } catch (Throwable e) {
            // Catches Throwable, so even errors raised while loading the classes do not escape
            // init.
            e.printStackTrace();
        }

    }

    /**
     * init game info
     * SsjjFNLogManager.getInstance().initGameInfo(context);
     *
     */
    public final void initLogGameInfo() {
        if(context == null) {
            return;
        }
        try {
            Class logManager = Class.forName("com.lanvelor.fnsdk.core.SsjjFNLogManager");
            Method getInstance = logManager.getMethod("getInstance");
            Object manager = getInstance.invoke(null);
            Method gameInfo = logManager.getDeclaredMethod("initGameInfo",Context.class);
            // initGameInfo is looked up among declared methods and made accessible, so it can be
            // called even if it is not public.
            gameInfo.setAccessible(true);
            gameInfo.invoke(manager,context);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * meta-data 中没有 fnweb_projectid 时清空 projectId，然后重新 initStart
     */
    public final void applyProjectIdAndStart() {
        if(context == null) {
            return;
        }
        try {

            ApplicationInfo application = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // The default is the empty string, so a missing, null or blank fnweb_projectid all
            // lead into the reset branch.
            String projectId = getMetaDataValue(application, "fnweb_projectid", "");
            if (TextUtils.isEmpty(projectId)) {
                projectId = "";
                Class channelEnvClass = Class.forName("com.lanvelor.fnsdk.core.log2.ChannelEnv");
                Field field = channelEnvClass.getField("projectId");
                // Uses getField, so projectId must be public; this overwrites whatever
                // restoreFNInfo restored.
                field.set(null, projectId);
            }

            // Runs initStart on the delegate again once the project id is settled. If
            // initSdkDelegate failed, delegateClass is null and the resulting NullPointerException
            // ends up in the catch.
            Method initStart = delegateClass.getMethod("initStart", Context.class);
            initStart.invoke(delegate,context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 上传源点自定义日志
     */
    public void logCustomEvent(String event, String key, String value) {
        // The event name travels twice: as the first argument and again inside the parameter
        // object under event, with key and value stored as eventname and eventvalue.
        Object params = buildEvent(event, key, value);

        try {
            // Looked up on every call rather than cached; a null delegateClass or a missing method
            // is logged as a send failure.
            Method method = delegateClass.getMethod("logCustomEvent",String.class,paramsClass);
            method.invoke(delegate,event,params);
        } catch (Exception e) {
            CrashLog.i("源点日志发送失败");
            e.printStackTrace();
        }
    }

    /**
     * 设置相关渠道信息
     */
    public void setFNInfo(Context context, boolean... params) {
        try {

            SharedPreferences sp = context.getSharedPreferences(
                    "cc_file", Context.MODE_PRIVATE);
            boolean spTag = sp.getBoolean("spTag", false);
            // The early return fires only when no flag is passed (params null or empty) and an
            // earlier save stored spTag true. Example: setFNInfo(ctx, true) saves with spTag true,
            // a later setFNInfo(ctx) returns here, and setFNInfo(ctx, false) still rewrites the
            // snapshot and resets spTag to false.
            if (!(params != null && params.length >= 1) && spTag) {
                return;
            }
            // Reads the same ChannelEnv fields that restoreFNInfo writes, so both lists must stay
            // in step for the snapshot to round-trip.
            Class clazz = Class.forName("com.lanvelor.fnsdk.core.log2.ChannelEnv");


            Field fCid = clazz.getDeclaredField("cid");
            Field fOid = clazz.getDeclaredField("oid");
            Field fAid = clazz.getDeclaredField("aid");
            Field fSSRC = clazz.getDeclaredField("ssrc");
            Field fSKWID = clazz.getDeclaredField("skwid");
            Field fProjectId = clazz.getDeclaredField("projectId");
            Field fLoginType = clazz.getDeclaredField("loginType");

            Field gidField = clazz.getDeclaredField("fngid");
            Field pidField = clazz.getDeclaredField("fnpid");
            Field gidTagField = clazz.getDeclaredField("fngtag");
            Field pidUnionField = clazz.getDeclaredField("fnPidUnion");
            Field fnChannel = clazz.getDeclaredField("fnchannel");
            Field didField = clazz.getDeclaredField(overseaId == 0 ? "deviceId" : "hwDeviceId");
            Field deviceNameField = clazz.getDeclaredField("deviceName");
            Field screenField = clazz.getDeclaredField("screen");
            Field operatorNameField = clazz.getDeclaredField("operatorName");
            Field networkNameField = clazz.getDeclaredField("networkName");
            Field sdkVerField = clazz.getDeclaredField("sdkVer");
            Field osVerField = clazz.getDeclaredField("osVer");
            Field appVerField = clazz.getDeclaredField("appVer");
            Field pkgField = clazz.getDeclaredField("pkg");
            Field ridField = clazz.getDeclaredField("rid");
            Field oaidField = clazz.getDeclaredField("oaid");
            Field ddField = clazz.getDeclaredField(StringUtils.dd(""));
            Field mnqTag = clazz.getDeclaredField("mnqTag");
            Field mnqTagUtil = clazz.getDeclaredField("mnqTagUtil");

            // Stays empty when the game name lookup fails; the snapshot is still written.
            String gameName = "";
            try {
                Class apkUtilClass = Class.forName("com.lanvelor.fnsdk.core.util.ApkUtil");
                Method m = apkUtilClass.getDeclaredMethod("getAppName", Context.class);

                gameName = (String) m.invoke(null, context);
            } catch (Exception e) {
                CrashLog.i("获取游戏名错误");
                e.printStackTrace();
            }
            // Unlike the package info lookup below, a failure here is not caught locally and ends
            // the whole save.
            ApplicationInfo application = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = null;
            try {
                // pi stays null on failure; if the appVer field is also empty, no appVer key is
                // written.
                pi = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
            } catch (Throwable e2) {
            }

            // Manifest meta-data used as fallbacks when the matching ChannelEnv field is empty.
            String gid = getMetaDataValue(application, "com.lanvelor.fnsdk.FNGID", "");
            String pid = getMetaDataValue(application, "com.lanvelor.fnsdk.FNPID", "");
            String channel = getMetaDataValue(application, "com.lanvelor.fnsdk.PLAT_CHANNEL", "");
            String projectId = getMetaDataValue(application, "fnweb_projectid", "");

            JSONObject jsonObject = new JSONObject();

            jsonObject.put("cid", getFieldValue(fCid));
            jsonObject.put("oid", getFieldValue(fOid));
            jsonObject.put("aid", getFieldValue(fAid));

            // An empty field or a field holding 0 counts as unset. Example: fngid 0 with FNGID
            // meta-data 100 stores 100, while a field value of 25 is kept over the meta-data.
            if (TextUtils.isEmpty(getFieldValue(gidField)) || "0".equalsIgnoreCase(getFieldValue(gidField))) {
                jsonObject.put("fngid", gid);
            } else {
                jsonObject.put("fngid", getFieldValue(gidField));
            }

            if (TextUtils.isEmpty(getFieldValue(pidField)) || "0".equalsIgnoreCase(getFieldValue(pidField))) {
                jsonObject.put("fnpid", pid);
            } else {
                jsonObject.put("fnpid", getFieldValue(pidField));
            }

            jsonObject.put("fnGameName", gameName);
            jsonObject.put("fngtag", getFieldValue(gidTagField));
            jsonObject.put("ssrc", getFieldValue(fSSRC));
            jsonObject.put("skwid", getFieldValue(fSKWID));
            // projectId and fnchannel fall back to meta-data only when empty; a value of 0 is kept
            // as it is here.
            if (TextUtils.isEmpty(getFieldValue(fProjectId))) {
                jsonObject.put("projectId", projectId);
            } else {
                jsonObject.put("projectId", getFieldValue(fProjectId));
            }
            jsonObject.put("loginType", getFieldValue(fLoginType));
            jsonObject.put("fnPidUnion", getFieldValue(pidUnionField));
            if (TextUtils.isEmpty(getFieldValue(fnChannel))) {
                jsonObject.put("fnchannel", channel);
            } else {
                jsonObject.put("fnchannel", getFieldValue(fnChannel));
            }
            // When the field is empty, the device id falls back to the did entry that CrashUtil
            // keeps under crashUserInfo; the key follows overseaId as in restoreFNInfo.
            if (!TextUtils.isEmpty(getFieldValue(didField))) {
                jsonObject.put(overseaId == 0 ? "deviceId" : "hwDeviceId", getFieldValue(didField));
            } else {
                jsonObject.put(overseaId == 0 ? "deviceId" : "hwDeviceId", CrashUtil.getSPData(context, "crashUserInfo", "did"));
            }
            // Empty deviceName and osVer fields are filled from Build.MODEL and
            // Build.VERSION.RELEASE, with null turned into an empty string.
            if (TextUtils.isEmpty(getFieldValue(deviceNameField))) {
                String deviceMore = Build.MODEL;
                if (deviceMore == null) {
                    deviceMore = "";
                }
                jsonObject.put("deviceName", deviceMore);
            } else {
                jsonObject.put("deviceName", getFieldValue(deviceNameField));
            }
            jsonObject.put("screen", getFieldValue(screenField));
            jsonObject.put("operatorName", getFieldValue(operatorNameField));
            jsonObject.put("networkName", getFieldValue(networkNameField));
            if (TextUtils.isEmpty(getFieldValue(sdkVerField))) {
                try {
                    // The fallback reads SsjjFNSDK.VERSION; if that throws, no sdkVer key is
                    // written.
                    Class ins = Class.forName("com.lanvelor.fnsdk.core.SsjjFNSDK");
                    Field verField = ins.getDeclaredField("VERSION");
                    jsonObject.put("sdkVer", getFieldValue(verField));


                } catch (Throwable e4) {
                }
            } else {
                jsonObject.put("sdkVer", getFieldValue(sdkVerField));
            }
            if (TextUtils.isEmpty(getFieldValue(osVerField))) {

                String osVer = android.os.Build.VERSION.RELEASE;
                if (osVer == null) {
                    osVer = "";
                }
                jsonObject.put("osVer", osVer);
            } else {
                jsonObject.put("osVer", getFieldValue(osVerField));
            }
            // With the field empty and package info unavailable, appVer is left out of the JSON.
            if (TextUtils.isEmpty(getFieldValue(appVerField))) {
                if (pi != null) {
                    jsonObject.put("appVer", pi.versionName);
                }
            } else {
                jsonObject.put("appVer", getFieldValue(appVerField));
            }
            jsonObject.put("pkg", getFieldValue(pkgField));
            jsonObject.put("rid", getFieldValue(ridField));
            jsonObject.put("oaid", getFieldValue(oaidField));
            jsonObject.put(StringUtils.dd(""), getFieldValue(ddField));
            jsonObject.put("mnqTag", getFieldValue(mnqTag));
            jsonObject.put("mnqTagUtil", getFieldValue(mnqTagUtil));
            // sptag is recorded only when exactly one argument is passed and it is true; two or
            // more flags never set it.
            if (params != null && params.length == 1 && params[0]) {
                jsonObject.put("sptag", true);
            }

            SharedPreferences.Editor edit = sp.edit();
            edit.putString("cc_fn_info", jsonObject.toString());
            // optBoolean yields false when sptag was not put, so any other call clears the flag.
            edit.putBoolean("spTag", jsonObject.optBoolean("sptag"));
            // commit writes to disk synchronously before returning.
            edit.commit();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }
    /**
     * 构建事件对象
     */
    public final Object buildEvent(String event, String key, String value) {
        Object logEvent = null;

        try {
            // newInstance needs an accessible no-argument constructor. If it fails, the result is
            // null; if a later put fails, the partly filled object is still returned.
            logEvent = paramsClass.newInstance();

            Method put = paramsClass.getMethod("put", String.class, String.class);
            put.invoke(logEvent,"event",event);
            put.invoke(logEvent,"eventname",key);
            put.invoke(logEvent,"eventvalue",value);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return logEvent;
    }

    /**
     * 读取 meta-data 中的值，为空时返回默认值
     */
    public static String getMetaDataValue(ApplicationInfo application, String key, String def) {
        // Returns def unless the key is non-empty, metaData exists and the stored value's string
        // form is non-empty. Example: an integer meta-data value 42 comes back as "42" through
        // toString, while an empty string value returns def.
        String value = def;
        try {
            if (!TextUtils.isEmpty(key) && application != null && application.metaData != null) {
                Object obj = application.metaData.get(key);
                if (obj != null && !TextUtils.isEmpty(obj.toString())) {
                    value = obj.toString();
                }
            }
        } catch (Exception e) {
        }
        return value;
    }

    /**
     * 读取静态字段的值，失败时返回空串
     */
    public static String getFieldValue( Field field) {
        String value = "";
        try {
            // For a static field the receiver argument is ignored. A null value, an inaccessible
            // field or an instance field makes this throw, and the method returns the empty
            // string.
            value = field.get("null").toString();
        } catch (Exception e) {
        }
        return value;
    }
}
