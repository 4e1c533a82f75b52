/*
 * Bridges a game layer and the FNSDK library on Android: the game sends JSON commands to
 * exeMessage, whose integer "id" selects an action, and most actions answer later through
 * Tools.callPf with JSON that reuses that id plus a state or result. The private handlers build
 * FNParam objects and call FNSDK.invoke, often posted to the UI thread of the stored activity, and
 * reply from the SDK callbacks. The shared state is the static singleton GPfMgr and the static
 * activity GContext; instance() must create the object and initMr must then store the activity
 * before the handlers that need it do anything. Init also sends appInit to the game through
 * Tools.callGame, and a few handlers use the separate SsjjFNSDK entry point.
 */
package com.norrator.platf;

import android.app.Activity;
import android.util.Log;
import android.view.WindowManager;

import com.norrator.core.Tools;
import com.cocos.game.AppActivity;
import com.lanvelor.fnsdk.core.LogUtil;
import com.lanvelor.fnsdk.core.SsjjFNListener;
import com.lanvelor.fnsdk.core.SsjjFNParams;
import com.lanvelor.fnsdk.core.SsjjFNSDK;
import com.lanvelor.fnsdk.lib.sdk.FNBack;
import com.lanvelor.fnsdk.lib.sdk.FNCode;
import com.lanvelor.fnsdk.lib.sdk.FNParam;
import com.lanvelor.fnsdk.lib.sdk.FNSDK;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PlatMr
{
    /**
     * Single shared instance created by instance(); exeMessage drops every message while it is
     * null, and initMr and several handlers call through it instead of through this.
     */
    private static PlatMr GPfMgr = null;
    /**
     * Activity recorded by initMr and used for UI-thread posting, the AppActivity casts and the
     * Tools helpers; the handlers that post to the UI thread check it for null first, others pass
     * it on unchecked.
     */
    private static Activity GContext = null;
    private boolean isSwitching = false;

    /**
     * Creates the instance lazily on the first call and returns that same object on every later
     * call.
     */
    public static PlatMr instance()
    {
        if (GPfMgr == null)
        {
            GPfMgr = new PlatMr();
        }

        return GPfMgr;
    }

    /**
     * Sets up the bridge for one activity: it keeps the screen on, records the activity in
     * GContext, starts the SDK, then sets up the event log and registers the login-state callback.
     * Call it on the object returned by instance(), because the last two steps go through GPfMgr
     * rather than this and would throw a NullPointerException if GPfMgr were still null.
     */
    public void initMr(Activity act)
    {
        act.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        GContext = act;

        FNParam initParams = new FNParam();
        initParams.putObj("activity", act);
        // Only code 1 counts as success; any other code is logged with the SDK message and the
        // game receives no appInit at all.
        FNSDK.init(initParams, new FNBack() {
            @Override
            public void onBack(int code, String msg, FNParam params) {
                if (code == 1) {
                    LogUtil.log("初始化成功");

                    try {
                        JSONObject jsParams = new JSONObject();

                        int top = Tools.gHairHeight(GContext);//传给android刘海屏高度
                        // The cast throws ClassCastException unless GContext is an AppActivity, so
                        // initMr must be given one; the null check below covers only a null
                        // GContext.
                        final AppActivity rootActivity = (AppActivity)GContext;
                        if(rootActivity != null)
                        {
                            rootActivity.setVideoHairHigh(top);
                        }
                        // The game receives appInit with the cutout height and the device
                        // language, for example {"top":80,"deviceLang":"en"} when Tools reports 80
                        // and "en".
                        jsParams.put("top", top);
                        jsParams.put("deviceLang", Tools.getLanguage(GContext));
                        Tools.callGame("appInit", jsParams.toString());
                    } catch (JSONException e) {
                        LogUtil.log("bc:init Succ exception" + e.toString());
                    }
                } else {
                    LogUtil.log("初始化失败 " + msg);
                }

            }
        });
        // These two run right after FNSDK.init is called, outside its callback, so they neither
        // wait for nor depend on the init result code.
        GPfMgr.initLogCustomEvent();
        GPfMgr.initLoginListen();
    }

    /**
     * Entry point for game commands: the text must be a JSON object whose integer "id" picks the
     * handler, and handlers that need arguments get the whole object and read their own "param"
     * field. Nothing happens while GPfMgr is null, an id with no branch (for example 5, 9, 15, 20
     * or anything above 28) is ignored, and text that is not valid JSON or lacks "id" is dropped
     * by the empty catch. Results come back asynchronously through Tools.callPf, never as a return
     * value.
     */
    public static void exeMessage(String message)
    {
        if (GPfMgr != null)
        {
            try
            {
                Log.d("exemessage", message);
                JSONObject root = new JSONObject(message);
                int msgID = root.getInt("id");
                if (msgID == 1)
                {
                    GPfMgr.login();
                }
                else if (msgID == 2)
                {
                    GPfMgr.bindAccount();
                }
                else if (msgID == 3)
                {
                    GPfMgr.logout();
                }
                else if (msgID == 4)
                {
                    // Example: {"id":4,"param":{"sid":"s1","rid":"r9"}} reaches openAiHelp as the
                    // whole object, and openAiHelp then reads sid and rid from param.
                    GPfMgr.openAiHelp(root);
                }
                else if (msgID == 7)
                {
                    GPfMgr.pay(root);
                }
                else if (msgID == 8)
                {
                    GPfMgr.exitGame();
                }
                else if (msgID == 16)
                {
                    // Id 16 is not a single action: submitData branches on param.evtType to one of
                    // several analytics reporters.
                    GPfMgr.submitData(root);
                }
                else if (msgID == 10)
                {
                    GPfMgr.getDeviceInfo();
                }
                else if (msgID == 11)
                {
                    GPfMgr.clearAccount();
                }
                else if (msgID == 13)
                {
                    GPfMgr.openUrl(root);
                }
                else if (msgID == 14)
                {
                    GPfMgr.openStorePraise(root);
                }
                else if (msgID == 17)
                {
                    GPfMgr.applyNotice();
                }
                else if (msgID == 12)
                {
                    GPfMgr.delayGetDevInfo();
                }
                else if (msgID == 18)
                {
                    GPfMgr.setSelfHead();
                }
                else if (msgID == 19)
                {
                    GPfMgr.getPushToken();
                }
                else if (msgID == 21)
                {
                    GPfMgr.synaApplyPush();
                }
                else if(msgID==22){
                    GPfMgr.reportError(root);
                }
                else if (msgID == 23)
                {
                    GPfMgr.translateOne(root);
                }
                else if(msgID==24){
                    GPfMgr.translateAll(root);
                }
                else if(msgID==25){
                    GPfMgr.setLanguage(root);
                }
                else if(msgID==26){
                    GPfMgr.initGuanggao(root);
                }
                else if(msgID==27){
                    GPfMgr.openGuanggao(root);
                }
                else if(msgID==28){
                    GPfMgr.reportFxLog(root);
                }
            }
            catch (JSONException e)
            {

            }

        }
    }

    /**
     * Sends id 15 with a boolean state of true straight out through Tools.callPf; it makes no SDK
     * call, and exeMessage has no branch for id 15, so this message only flows outward.
     */
    public void checkBack()
    {
        try
        {
            JSONObject params = new JSONObject();
            params.put("id", 15);
            params.put("state", true);
            Tools.callPf(params.toString());
        }
        catch (JSONException e)
        {
            Log.d("parse json error", e.toString());
        }
    }

    private void delayGetDevInfo()
    {
        // The task runs on the Timer's own thread 3000 ms later, not on the UI thread, and ends that
        // thread. It re-sends appInit with only "top". deviceLang is left out here, unlike the reply
        // from the init callback.
        Timer timer = new Timer();
        timer.schedule(new TimerTask()
        {

            public void run()
            {
                // Cancelling from inside run lets this task finish while the timer accepts no
                // further tasks, so each call creates, uses and ends exactly one Timer.
                timer.cancel();
                try
                {
                    JSONObject jsParams = new JSONObject();

                    int top = Tools.gHairHeight(GContext);//传给android刘海屏高度

                    // Same AppActivity cast as in initMr, but made on the timer thread, so
                    // setVideoHairHigh is called off the UI thread here.
                    final AppActivity rootActivity = (AppActivity)GContext;
                    if(rootActivity != null)
                    {
                        rootActivity.setVideoHairHigh(top);
                    }
                    jsParams.put("top", top);
                    Tools.callGame("appInit", jsParams.toString());
                }
                catch (JSONException e)
                {
                    LogUtil.log("bc:init Succ exception" + e.toString());
                }
            }
        }, 3000L);
    }

    /**
     * Registers one long-lived callback through setCallbackLoginState and maps its codes to game
     * messages: 1 or 3 sends id 1 with the account data, 5 sends id 11 state 1, 6 sends id 11
     * state 0, -1 sends id 1 state 0, -2 is only logged, and every other code is ignored. login
     * and logout pass no callback of their own, and this is the only place in the class that sends
     * id 1 replies.
     */
    private void initLoginListen()
    {
        FNParam parmas = new FNParam();
        FNSDK.invoke("setCallbackLoginState", parmas, new FNBack()
        {
            public void onBack(int code, String msg, FNParam params)
            {
                try
                {
                    // The condition is inverted: the else branch below handles the success codes 1
                    // and 3, and this branch handles every other code.
                    if (code != 3 && code != 1)
                    {
                        if (code == 5)
                        {
                            LogUtil.log("jvjv 注销成功");

                                LogUtil.log("clearAccount == 2");

                                try
                                {
                                    JSONObject params1 = new JSONObject();
                                    params1.put("id", 11);
                                    params1.put("state", 1);
                                    Tools.callPf(params1.toString());
                                }
                                catch (JSONException e)
                                {
                                    Log.d("parse json error", e.toString());
                                }

                        }
                        else if (code == 6)
                        {
                            LogUtil.log("jvjv 注销失败");

                            try
                            {
                                JSONObject params2 = new JSONObject();
                                params2.put("id", 11);
                                params2.put("state", 0);
                                Tools.callPf(params2.toString());
                            }
                            catch (JSONException e)
                            {
                                Log.d("parse json error", e.toString());
                            }
                        }
                        else if (code == -1)
                        {
                            LogUtil.log("jvjv 2222222222222222");

                            try
                            {
                                JSONObject params2 = new JSONObject();
                                params2.put("id", 1);
                                params2.put("state", 0);
                                Tools.callPf(params2.toString());
                            }
                            catch (JSONException e)
                            {
                                Log.d("parse json error", e.toString());
                            }
                        }
                        else if (code == -2)
                        {
                            LogUtil.log("jvjv 33333333333333333333");
                        }
                    }
                    else
                    {
                        String uid = (String)params.get("uid");
                        String name = (String)params.get("name");
                        String ext = (String)params.get("ext");
                        JSONObject lparams = new JSONObject();
                        lparams.put("id", 1);
                        lparams.put("name", name);
                        lparams.put("uid", uid);
                        lparams.put("state", 1);
                        // ext must be JSON object text; if it is not, or if a fallback below reads
                        // a uid or token that ext lacks, the JSONException reaches the outer empty
                        // catch and the game gets no login reply at all.
                        JSONObject extJd = new JSONObject(ext);
                        // isNull is true for a missing key or an explicit JSON null, so each
                        // fallback fills only absent fields. Example: ext {"uid":"42","token":"t"}
                        // with name "bob" gains "suid":"42", "suidSignStr":"t" and
                        // "username":"bob", while an ext that already has suid keeps its own
                        // value.
                        if (extJd.isNull("suid"))
                        {
                            extJd.put("suid", extJd.getString("uid"));
                        }

                        if (extJd.isNull("suidSignStr"))
                        {
                            extJd.put("suidSignStr", extJd.getString("token"));
                        }

                        if (extJd.isNull("username"))
                        {
                            extJd.put("username", name);
                        }

                        // ext is nested as an object, not as a string, so the game reads it as
                        // structured JSON inside the id 1 message; appId is a fixed literal.
                        lparams.put("ext", extJd);
                        lparams.put("appId", "hktw");
                        String data = lparams.toString();
                        LogUtil.log("jsjsjs login code = 1");
                        Tools.callPf(data);
                    }
                }
                catch (JSONException e)
                {
                }

            }
        });
    }

    /**
     * Deletes the account through hw_api_deleteAccount on the UI thread and replies id 11 with
     * state 1 only for code 1 and state 0 for every other code. With no stored activity nothing is
     * invoked and no reply is sent. The login-state callback sends the same id 11 shape for codes
     * 5 and 6, so the game receives identical messages from both sources.
     */
    private void clearAccount()
    {
        if (GContext != null)
        {
            LogUtil.log("clearAccount == 1");

                GContext.runOnUiThread(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        FNSDK.invoke("hw_api_deleteAccount", null, new FNBack()
                        {
                            public void onBack(int code, String msg, FNParam params)
                            {
                                if (code == 1)
                                {
                                    LogUtil.log("jvjvjv hw_api_deleteAccount === succ");

                                    try
                                    {
                                        JSONObject params1 = new JSONObject();
                                        params1.put("id", 11);
                                        params1.put("state", 1);
                                        Tools.callPf(params1.toString());
                                    }
                                    catch (JSONException e)
                                    {
                                        Log.d("parse json error", e.toString());
                                    }
                                }
                                else
                                {
                                    LogUtil.log("jvjvjv hw_api_deleteAccount === fail");

                                    try
                                    {
                                        JSONObject params2 = new JSONObject();
                                        params2.put("id", 11);
                                        params2.put("state", 0);
                                        Tools.callPf(params2.toString());
                                    }
                                    catch (JSONException e)
                                    {
                                        Log.d("parse json error", e.toString());
                                    }
                                }

                            }
                        });
                    }
                });

        }
    }

    /**
     * Starts the SDK login on the UI thread and passes no callback; id 1 replies are sent only by
     * the login-state callback registered in initLoginListen. Without a stored activity the call
     * is skipped and nothing is reported.
     */
    private void login()
    {
        if (GContext != null)
        {
            GContext.runOnUiThread(new Runnable()
            {
                @Override
                public void run()
                {
                    FNSDK.invoke("login");
                }
            });
        }
    }

    /**
     * Unlike login and logout, this invokes hw_api_bindTempAccount on the calling thread and does
     * not check GContext. Code 1 maps to state 1 and any other code to state 0, so an id 2 reply
     * always follows once the callback runs.
     */
    private void bindAccount()
    {
        FNSDK.invoke("hw_api_bindTempAccount", null, new FNBack()
        {
            public void onBack(int code, String msg, FNParam params)
            {
                try
                {
                    int state = code == 1 ? 1 : 0;
                    JSONObject params1 = new JSONObject();
                    params1.put("id", 2);
                    params1.put("state", state);
                    String data = params1.toString();
                    Log.d("jsjsjs bindAccount ", data);
                    Tools.callPf(data);
                }
                catch (JSONException e)
                {
                    Log.d("parse json error", e.toString());
                }

            }
        });
    }

    /**
     * Invokes switchUser on the UI thread with no callback, so nothing here replies to the game;
     * the login-state callback from initLoginListen is what sends id 11 for codes 5 and 6. A null
     * GContext skips the call silently.
     */
    private void logout()
    {
        if (GContext != null)
        {
            GContext.runOnUiThread(new Runnable()
            {
                @Override
                public void run()
                {
                    FNSDK.invoke("switchUser");

                }
            });
        }
    }

    /**
     * Releases the SDK on the UI thread and kills the app's own process in the callback whatever
     * code comes back. Its only caller in this class is exitGame, after the exit dialog returns
     * code 1.
     */
    private void releaseSDK()
    {
        if (GContext != null)
        {
            GContext.runOnUiThread(new Runnable()
            {
                @Override
                public void run()
                {

                    FNSDK.invoke("release", new FNParam(), new FNBack()
                    {
                        public void onBack(int code, String msg, FNParam params)
                        {
                            android.os.Process.killProcess(android.os.Process.myPid());

                        }
                    });
                }
            });
        }
    }

    /**
     * Builds the id 10 reply from two chained SDK calls: getDeviceInfo supplies the device fields,
     * then getPlatformInfo adds gid and pid before the message goes to Tools.callPf. The first
     * result is stored as a string in the static Tools.platfDt and parsed again in the second
     * callback, so after the first step Tools.platfDt holds the device fields without gid and pid.
     * Neither callback checks its code.
     */
    private void getDeviceInfo()
    {
        FNParam initParams = new FNParam();
        FNSDK.invoke("getDeviceInfo", initParams, new FNBack()
        {
            public void onBack(int code, String msg, FNParam devParams)
            {
                try
                {
                    JSONObject params = new JSONObject();
                    // org.json's put removes the key when the value is null, so any device field
                    // the SDK leaves out is missing from the reply rather than written as null.
                    params.put("devid", devParams.get("deviceId"));
                    params.put("deviceName", devParams.get("deviceName"));
                    params.put("pnet", devParams.get("networkName"));
                    params.put("carrier", devParams.get("operatorName"));
                    params.put("platform", devParams.get("osVersion"));
                    // country and pscreen come from the Tools helpers, not from the SDK, and use
                    // GContext without a null check.
                    params.put("country", Tools.getCountry(GContext));
                    params.put("pscreen", Tools.getDevPixelsStr(GContext));
                    params.put("id", 10);
                    Tools.platfDt = params.toString();
                    LogUtil.log("jsjsjs 1" + Tools.platfDt);
                    FNParam reqParams2 = new FNParam();
                    FNSDK.invoke("getPlatformInfo", reqParams2, new FNBack()
                    {
                        @Override
                        public void onBack(int code, String msg, FNParam params)
                        {
                            try
                            {
                                String data = Tools.platfDt;
                                JSONObject val = new JSONObject(data);
                                val.put("gid", params.get("fngid"));
                                val.put("pid", params.get("fnpid"));
                                data = val.toString();
                                LogUtil.log("jsjsjs 2" + data);
                                Tools.callPf(data);
                            }
                            catch (JSONException e)
                            {
                                Log.d("parse json error", e.toString());
                            }

                        }
                    });
                }
                catch (JSONException e)
                {
                    Log.d("parse json error", e.toString());
                }

            }
        });
    }

    /**
     * Maps the order in data.param onto the SDK's pay fields on the UI thread: money becomes
     * price, count becomes productCount, cpPrivateInfo becomes callbackInfo and suid becomes uid,
     * and the product and role fields keep their names. All eleven keys must be present; one
     * missing key throws before FNSDK.invoke, the empty catch swallows it, and no id 7 reply is
     * sent. A null GContext also sends nothing.
     */
    private void pay(final JSONObject data)
    {
        if (GContext != null)
        {
            GContext.runOnUiThread(new Runnable()
            {
                @Override
                public void run()
                {
                    try
                    {
                        JSONObject params = data.getJSONObject("param");
                        FNParam payParams = new FNParam();
                        payParams.put("price", params.getString("money"));
                        payParams.put("productId", params.getString("productId"));
                        payParams.put("productName", params.getString("productName"));
                        payParams.put("productDesc", params.getString("productDesc"));
                        payParams.put("productCount", params.getString("count"));
                        payParams.put("callbackInfo", params.getString("cpPrivateInfo"));
                        payParams.put("uid", params.getString("suid"));
                        payParams.put("serverId", params.getString("serverId"));
                        payParams.put("roleId", params.getString("roleId"));
                        payParams.put("roleName", params.getString("roleName"));
                        payParams.put("roleLevel", params.getString("roleLevel"));
                        Log.d("pay msg: ", payParams.toString());
                        FNSDK.invoke("pay", payParams, new FNBack()
                        {
                            public void onBack(int code, String msg, FNParam params)
                            {
                                // Success is decided by FNCode.isSucc rather than a literal 1 as
                                // in the other callbacks; any failing code sends id 7 with state
                                // 0.
                                if (FNCode.isSucc(code))
                                {
                                    try
                                    {
                                        JSONObject params1 = new JSONObject();
                                        params1.put("id", 7);
                                        params1.put("state", 1);
                                        Tools.callPf(params1.toString());
                                    }
                                    catch (JSONException e)
                                    {
                                        Log.d("parse json error", e.toString());
                                    }
                                }
                                else
                                {
                                    try
                                    {
                                        JSONObject params2 = new JSONObject();
                                        params2.put("id", 7);
                                        params2.put("state", 0);
                                        Tools.callPf(params2.toString());
                                    }
                                    catch (JSONException e)
                                    {
                                        Log.d("parse json error", e.toString());
                                    }
                                }

                            }
                        });
                    }
                    catch (JSONException e)
                    {
                    }

                }
            });
        }

    }

    /**
     * Opens customer service for the server and role in param.sid and param.rid, mapped to
     * hw_param_serverId and hw_param_roleId. There is no callback and no reply, a missing key is
     * only logged, and it runs on the calling thread without checking GContext.
     */
    private void openAiHelp(JSONObject data)
    {
        try
        {
            JSONObject params = data.getJSONObject("param");
            FNParam param = new FNParam();
            param.put("hw_param_serverId", params.getString("sid"));
            param.put("hw_param_roleId", params.getString("rid"));
            FNSDK.invoke("hw_api_openCustomerServices", param);
        }
        catch (JSONException e)
        {
            Log.d("parse json error", e.toString());
        }

    }

    /**
     * Shows the SDK exit dialog on the UI thread; only code 1 leads on to releaseSDK and so to the
     * process being killed, while any other code leaves the game running with nothing sent back.
     */
    private void exitGame()
    {
        if (GContext != null)
        {
            GContext.runOnUiThread(new Runnable()
            {
                @Override
                public void run()
                {

                    FNSDK.invoke("showExitDialog", new FNParam(), new FNBack()
                    {
                        public void onBack(int code, String msg, FNParam params)
                        {
                            if (code == 1)
                            {
                                GPfMgr.releaseSDK();
                            }

                        }
                    });
                }
            });
        }
    }

    /**
     * Routes one analytics event on the string param.evtType: "4" to submitLogin, "1" to
     * submitSelServer, "2" to submitCreateRole, "3" to submitLvChange, "5" to submitEnterGame, "6"
     * to submitEnterCity and "7" to submitPay; any other value, for example "finish_guide", goes
     * to submitCustom. Each reporter gets the param object rather than the whole message, reads
     * its own keys and sends nothing back to the game.
     */
    private void submitData(JSONObject data)
    {
        try
        {
            JSONObject params = data.getJSONObject("param");
            String evtType = params.getString("evtType");
            if (evtType.equals("4"))
            {
                GPfMgr.submitLogin(params);
            }
            else if (evtType.equals("1"))
            {
                GPfMgr.submitSelServer(params);
            }
            else if (evtType.equals("2"))
            {
                GPfMgr.submitCreateRole(params);
            }
            else if (evtType.equals("3"))
            {
                GPfMgr.submitLvChange(params);
            }
            else if (evtType.equals("5"))
            {
                GPfMgr.submitEnterGame(params);
            }
            else if (evtType.equals("6"))
            {
                GPfMgr.submitEnterCity(params);
            }
            else if (evtType.equals("7"))
            {
                GPfMgr.submitPay(params);
            }
            else
            {
                GPfMgr.submitCustom(params);
            }
        }
        catch (JSONException e)
        {
            Log.d("submitData fail:", e.toString());
        }

    }

    /**
     * Opens param.lurl in the SDK web view with a fixed orientation value of "1" and a null
     * callback, so no reply reaches the game; a missing lurl is only logged.
     */
    private void openUrl(JSONObject data)
    {
        try
        {
            JSONObject params = data.getJSONObject("param");
            FNParam apiParams = new FNParam();
            String urlStr = params.getString("lurl");
            apiParams.put("hw_param_url", urlStr);
            apiParams.put("hw_param_orientation", "1");
            FNSDK.invoke("hw_api_openSdkWebview", apiParams, null);
        }
        catch (JSONException e)
        {
            Log.d("parse json error", e.toString());
        }

    }

    /**
     * Passes param.star to storeGuide as hw_param_limitRate and always answers with id 14: code 1
     * gives state 1 with the star the SDK returns, any other code gives state 0 with star "0".
     * Example: a success carrying star "5" sends {"id":14,"state":1,"star":"5"}. If the request
     * lacks star, the error is logged and neither storeGuide nor a reply happens.
     */
    private void openStorePraise(JSONObject data)
    {
        try
        {
            FNParam params = new FNParam();
            JSONObject linfo = data.getJSONObject("param");
            String star = linfo.getString("star");
            params.put("hw_param_limitRate", star);
            FNSDK.invoke("storeGuide", params, new FNBack()
            {
                public void onBack(int code, String msg, FNParam params)
                {
                    int state = 0;
                    String star = "0";
                    if (code == 1)
                    {
                        star = (String)params.get("star");
                        state = 1;
                    }

                    try
                    {
                        JSONObject result = new JSONObject();
                        result.put("id", 14);
                        result.put("state", state);
                        result.put("star", star);
                        Tools.callPf(result.toString());
                    }
                    catch (JSONException e)
                    {
                        Log.d("parse json error", e.toString());
                    }

                }
            });
        }
        catch (JSONException e)
        {
            Log.d("parse json error", e.toString());
        }

    }

    /**
     * Requests the notification permission through checkPermissions on the UI thread and replies
     * id 17 with a boolean state, unlike the integer states used elsewhere. Code 1 sends true; a
     * failure sends false only when the callback's FNParam is non-null, so a failure with null
     * params, or a call made while GContext is null, leaves the game with no reply. synaApplyPush
     * makes the same request but always replies.
     */
    private void applyNotice()
    {
        Activity act = GContext;
        if (act == null)
        {
            return;
        }
        act.runOnUiThread(new Runnable()
        {
            public void run()
            {
                FNParam ownParams = new FNParam();
                ownParams.put("isHW", "true");
                ownParams.put("permissions", "android.permission.POST_NOTIFICATIONS");
                FNSDK.invoke("checkPermissions", ownParams, new FNBack()
                {
                    public void onBack(int code, String msg, FNParam parmas)
                    {
                        if (code == 1)
                        {
                            LogUtil.log("jvjv  申请权限成功");
                            try
                            {
                                JSONObject jsParams = new JSONObject();
                                jsParams.put("id", 17);
                                jsParams.put("state", true);
                                Tools.callPf(jsParams.toString());
                            }
                            catch (JSONException e)
                            {
                                Log.d("parse json error", e.toString());
                            }
                        }
                        else
                        {
                            LogUtil.log("jvjv  申请权限失败");
                            if (parmas != null)
                            {
                                try
                                {
                                    JSONObject jsParams = new JSONObject();
                                    jsParams.put("id", 17);
                                    jsParams.put("state", false);
                                    Tools.callPf(jsParams.toString());
                                }
                                catch (JSONException e)
                                {
                                    Log.d("parse json error", e.toString());
                                }

                            }
                        }

                    }
                });
            }
        });
    }

    /**
     * Chains three SDK steps: pick a local image, crop it to a square 100 by 100 image, then
     * upload it compressed to 100*100 and send id 18 state 1 with the returned headurl. Code -1 at
     * any step, or an empty or null picked path, sends id 18 state 0; any code other than 1 or -1
     * at any step ends the chain with no reply. It runs on the calling thread and does not use
     * GContext.
     */
    private void setSelfHead()
    {


        FNSDK.invoke("hw_api_pickImageFromLocal", new FNParam(), new FNBack()
        {
            public void onBack(int code, String msg, FNParam params)
            {
                if (code == 1)
                {
                    String localPath = (String)params.get("hw_param_local_outputPath");
                    if (localPath != null && !localPath.equals(""))
                    {
                        FNParam reqParams = new FNParam();
                        reqParams.put("hw_param_imagePath", localPath);
                        // The millisecond timestamp gives each crop its own file name, so crops
                        // made in different milliseconds do not overwrite one another.
                        String timeMills = String.valueOf(System.currentTimeMillis());
                        String outputPath = "";
                        // The extension test uses indexOf, so ".png" or ".jpg" can appear anywhere
                        // in the path, and .png wins when both appear. Example: "/a/b.jpg" with a
                        // timestamp of 123 gives "/sdcard/Pictures/XSamKok/headImage123.jpg",
                        // while "/a/b.jpeg" matches neither and becomes
                        // "/sdcard/Pictures/XSamKok/a/b.jpeg", with the picked path appended to
                        // the folder.
                        if (localPath.indexOf(".png") >= 0)
                        {
                            outputPath = "/sdcard/Pictures/XSamKok/headImage" + timeMills + ".png";
                        }
                        else if (localPath.indexOf(".jpg") >= 0)
                        {
                            outputPath = "/sdcard/Pictures/XSamKok/headImage" + timeMills + ".jpg";
                        }
                        else
                        {
                            outputPath = "/sdcard/Pictures/XSamKok" + localPath;
                        }

                        Log.d("ckckckckckckc", "setSelfHead 11111 outputPath = " + outputPath);
                        reqParams.put("hw_param_crop_outputPath", outputPath);
                        reqParams.put("hw_param_crop_fileType", "Pictures");
                        reqParams.put("hw_param_crop_aspectW", "1");
                        reqParams.put("hw_param_crop_aspectH", "1");
                        reqParams.put("hw_param_crop_outputW", "100");
                        reqParams.put("hw_param_crop_outputH", "100");
                        FNSDK.invoke("hw_api_pickImageFromCrop", reqParams, new FNBack()
                        {
                            public void onBack(int cropCode, String cropMsg, FNParam params)
                            {
                                if (cropCode == 1)
                                {
                                    // The upload uses the path the crop step reports back, not the
                                    // outputPath computed above.
                                    String imagePath = (String)params.get("hw_param_crop_outputPath");
                                    Log.d("ckckckckckckc", "setSelfHead 2222222 imagePath = " + imagePath);
                                    FNParam uploadParams = new FNParam();
                                    uploadParams.put("hw_param_imagePath", imagePath);
                                    uploadParams.put("hw_param_imageIsCompress", "true");
                                    uploadParams.put("hw_param_imageCustomSize", "100*100");
                                    uploadParams.put("hw_param_imageType", "1");
                                    FNSDK.invoke("hw_api_uploadHeadImage", uploadParams, new FNBack()
                                    {
                                        public void onBack(int code, String msg, FNParam params)
                                        {
                                            Log.d("ckckckckckckc", "setSelfHead 222222 code = " + code);
                                            if (code == 1)
                                            {
                                                String imageUrl = (String)params.get("hw_param_imageUrl");
                                                Log.d("ckckckckckckc", "setSelfHead 222222 imageUrl = " + imageUrl);

                                                try
                                                {
                                                    JSONObject succResult = new JSONObject();
                                                    succResult.put("id", 18);
                                                    succResult.put("state", 1);
                                                    succResult.put("headurl", imageUrl);
                                                    Tools.callPf(succResult.toString());
                                                }
                                                catch (JSONException e)
                                                {
                                                    Log.d("parse json error", e.toString());
                                                }
                                            }
                                            else if (code == -1)
                                            {
                                                try
                                                {
                                                    JSONObject failResult = new JSONObject();
                                                    failResult.put("id", 18);
                                                    failResult.put("state", 0);
                                                    Tools.callPf(failResult.toString());
                                                }
                                                catch (JSONException e)
                                                {
                                                    Log.d("parse json error", e.toString());
                                                }
                                            }

                                        }
                                    });
                                }
                                else if (cropCode == -1)
                                {
                                    try
                                    {
                                        JSONObject params1 = new JSONObject();
                                        params1.put("id", 18);
                                        params1.put("state", 0);
                                        Tools.callPf(params1.toString());
                                    }
                                    catch (JSONException e)
                                    {
                                        Log.d("parse json error", e.toString());
                                    }
                                }

                            }
                        });
                    }
                    else
                    {
                        try
                        {
                            JSONObject failResult = new JSONObject();
                            failResult.put("id", 18);
                            failResult.put("state", 0);
                            Tools.callPf(failResult.toString());
                        }
                        catch (JSONException e)
                        {
                            Log.d("parse json error", e.toString());
                        }
                    }
                }
                else if (code == -1)
                {
                    try
                    {
                        JSONObject failResult = new JSONObject();
                        failResult.put("id", 18);
                        failResult.put("state", 0);
                        Tools.callPf(failResult.toString());
                    }
                    catch (JSONException e)
                    {
                        Log.d("parse json error", e.toString());
                    }
                }

            }
        });
    }

    /**
     * Fetches the push token and sends id 19 with ptoken on code 1 only; the reply has no state
     * field, and any other code produces no message at all.
     */
    private void getPushToken()
    {
        FNSDK.invoke("hw_api_getFirebaseToken", new FNParam(), new FNBack()
        {
            public void onBack(int code, String msg, FNParam params)
            {
                if (code == 1)
                {
                    String pToken = (String)params.get("hw_param_firebaseToken");

                    try
                    {
                        JSONObject result = new JSONObject();
                        result.put("id", 19);
                        result.put("ptoken", pToken);
                        Tools.callPf(result.toString());
                    }
                    catch (JSONException e)
                    {
                        Log.d("parse json error", e.toString());
                    }
                }
            }
        });
    }

    /**
     * Reports role creation through logCreateRole, copying roleId, roleName, serverId and
     * serverName under the same keys. All four reads come before the invoke, so one missing key
     * means nothing is logged, and the empty catch hides it.
     */
    private void submitCreateRole(JSONObject data)
    {
        try
        {
            String roleId = data.getString("roleId");
            String roleName = data.getString("roleName");
            String serverId = data.getString("serverId");
            String serverName = data.getString("serverName");
            FNParam submitParmas2 = new FNParam();
            submitParmas2.put("roleId", roleId);
            submitParmas2.put("roleName", roleName);
            submitParmas2.put("serverId", serverId);
            submitParmas2.put("serverName", serverName);
            FNSDK.invoke("logCreateRole", submitParmas2);
        }
        catch (JSONException e)
        {
        }

    }

    /**
     * Logs evtType itself as the event name through hw_api_logEventLog for each evtType that
     * submitData does not route elsewhere. For "finish_guide" it also sends logGameEvent with that
     * event name and a fixed event_value of "4", so that event goes out through two different SDK
     * functions.
     */
    private void submitCustom(JSONObject data)
    {
        try
        {
            FNParam submitParams2 = new FNParam();
            String evtType = data.getString("evtType");
            submitParams2.put("hw_param_logEventName", evtType);
            FNSDK.invoke("hw_api_logEventLog", submitParams2);
            if (evtType.equals("finish_guide"))
            {
                FNParam params = new FNParam();
                params.put("event", "finish_guide");
                params.put("event_value", "4");
                FNSDK.invoke("logGameEvent", params);
            }
        }
        catch (JSONException e)
        {
        }

    }

    /**
     * Sends only hw_api_logRoleLoginLog with roleId and roleName; submitEnterGame makes the same
     * call and then adds logEnterGame.
     */
    private void submitEnterCity(JSONObject data)
    {
        try
        {
            String roleId = data.getString("roleId");
            String roleName = data.getString("roleName");
            FNParam submitParmas = new FNParam();
            submitParmas.put("hw_param_log_roleId", roleId);
            submitParmas.put("hw_param_log_roleName", roleName);
            FNSDK.invoke("hw_api_logRoleLoginLog", submitParmas);
        }
        catch (JSONException e)
        {
        }

    }

    /**
     * All six fields are read before either invoke, so one missing key skips both events; with all
     * present the role login log goes first and logEnterGame second. uid, roleLevel, serverId and
     * serverName go only to logEnterGame.
     */
    private void submitEnterGame(JSONObject data)
    {
        try
        {
            String uid = data.getString("uid");
            String roleId = data.getString("roleId");
            String roleName = data.getString("roleName");
            String roleLevel = data.getString("roleLevel");
            String serverId = data.getString("serverId");
            String serverName = data.getString("serverName");
            FNParam submitParmas2 = new FNParam();
            submitParmas2.put("hw_param_log_roleName", roleName);
            submitParmas2.put("hw_param_log_roleId", roleId);
            FNSDK.invoke("hw_api_logRoleLoginLog", submitParmas2);
            FNParam submitParmas = new FNParam();
            submitParmas.put("uid", uid);
            submitParmas.put("roleId", roleId);
            submitParmas.put("roleName", roleName);
            submitParmas.put("roleLevel", roleLevel);
            submitParmas.put("serverId", serverId);
            submitParmas.put("serverName", serverName);
            FNSDK.invoke("logEnterGame", submitParmas);
        }
        catch (JSONException e)
        {
        }

    }

    /**
     * Reports a finished login with uid and userName through logLoginFinish; a missing key skips
     * it silently.
     */
    private void submitLogin(JSONObject data)
    {
        try
        {
            String uid = data.getString("uid");
            String userName = data.getString("userName");
            FNParam submitParmas = new FNParam();
            submitParmas.put("uid", uid);
            submitParmas.put("userName", userName);
            FNSDK.invoke("logLoginFinish", submitParmas);
        }
        catch (JSONException e)
        {
        }

    }

    /**
     * Reports a level change through logRoleLevel with only roleLevel and serverId; role id and
     * name are not part of this event.
     */
    private void submitLvChange(JSONObject data)
    {
        try
        {
            String roleLevel = data.getString("roleLevel");
            String serverId = data.getString("serverId");
            FNParam submitParmas = new FNParam();
            submitParmas.put("roleLevel", roleLevel);
            submitParmas.put("serverId", serverId);
            FNSDK.invoke("logRoleLevel", submitParmas);
        }
        catch (JSONException e)
        {
        }

    }

    /**
     * Reports a completed payment through func_logPayFinish, renaming money to param_pay_money and
     * order to param_pay_orderid. It is separate from pay and is reached only through submitData
     * with evtType "7".
     */
    private void submitPay(JSONObject data)
    {
        try
        {
            String money = data.getString("money");
            String order = data.getString("order");
            FNParam submitParam = new FNParam();
            submitParam.put("param_pay_money", money);
            submitParam.put("param_pay_orderid", order);
            FNSDK.invoke("func_logPayFinish", submitParam);
        }
        catch (JSONException e)
        {
        }

    }

    /**
     * Reports server selection through logSelectServer with userName, roleId, roleLevel and
     * serverId; the empty catch drops the event if any key is missing.
     */
    private void submitSelServer(JSONObject data)
    {
        try
        {
            String userName = data.getString("userName");
            String roleId = data.getString("roleId");
            String roleLevel = data.getString("roleLevel");
            String serverId = data.getString("serverId");
            FNParam submitParams = new FNParam();
            submitParams.put("userName", userName);
            submitParams.put("roleId", roleId);
            submitParams.put("roleLevel", roleLevel);
            submitParams.put("serverId", serverId);
            FNSDK.invoke("logSelectServer", submitParams);
        }
        catch (JSONException e)
        {

        }

    }

    /**
     * Makes the same notification permission request as applyNotice, but replies id 21 with
     * integer states and answers every time: state 0 right away when no activity is stored, state
     * 1 for code 1 and state 0 for any other code, null params included.
     */
    private void synaApplyPush()
    {
        Activity act = GContext;
        if (act == null)
        {
            try
            {
                JSONObject failResult = new JSONObject();
                failResult.put("id", 21);
                failResult.put("state", 0);
                Tools.callPf(failResult.toString());
            }
            catch (JSONException e)
            {
                Log.d("parse json error", e.toString());
            }
            return;
        }
        act.runOnUiThread(new Runnable()
        {
            public void run()
            {
                FNParam ownParams = new FNParam();
                ownParams.put("isHW", "true");
                ownParams.put("permissions", "android.permission.POST_NOTIFICATIONS");
                FNSDK.invoke("checkPermissions", ownParams, new FNBack()
                {
                    public void onBack(int code, String msg, FNParam parmas)
                    {
                        if (code == 1)
                        {
                            LogUtil.log("jvjv  申请权限成功");
                            try
                            {
                                JSONObject succResult = new JSONObject();
                                succResult.put("id", 21);
                                succResult.put("state", 1);
                                Tools.callPf(succResult.toString());
                            }
                            catch (JSONException e)
                            {
                                Log.d("parse json error", e.toString());
                            }
                        }
                        else
                        {
                            LogUtil.log("jvjv  申请权限失败");

                            try
                            {
                                JSONObject failResult = new JSONObject();
                                failResult.put("id", 21);
                                failResult.put("state", 0);
                                Tools.callPf(failResult.toString());
                            }
                            catch (JSONException e)
                            {
                                Log.d("parse json error", e.toString());
                            }

                        }
                    }
                });
            }
        });
    }

    /**
     * Translates param.text into param.language and replies id 23. On code 1 the reply carries
     * text and isSucc as the string "1"; on any other code it carries only the id, so a reply
     * without isSucc marks a failure. A missing text or language is only logged, and neither a
     * translation nor a reply happens.
     */
    private void translateOne(JSONObject data)
    {
        try
        {
            JSONObject tParams = data.getJSONObject("param");
            String content = tParams.getString("text");
            String lan = tParams.getString("language");
            FNParam params = new FNParam();
            params.put("hw_param_translate_content", content);
            params.put("hw_param_translate_target", lan);
            LogUtil.log("translateOne:" + params.toString());
            FNSDK.invoke("hw_api_translateContent", params, new FNBack()
            {
                public void onBack(int code, String msg, FNParam params)
                {
                    LogUtil.log("translateOne msg:" + msg);
                    if (code == 1)
                    {
                        LogUtil.log("translateOne succ:" + params.toString());
                        String translateResult = (String)params.get("hw_param_translate_result");
                        Log.d("jsjsjs result", translateResult);

                        try
                        {
                            JSONObject result = new JSONObject();
                            result.put("id", 23);
                            result.put("text", translateResult);
                            result.put("isSucc", "1");
                            String curData = result.toString();
                            Log.d("jsjsjs translate One", curData);
                            // The escape runs on the whole serialized JSON after toString, so
                            // every single quote in it gains a backslash: a translation of It's
                            // goes out with "text":"It\'s". translateAll applies no such escape.
                            curData = curData.replace("\'", "\\\'");
                            Log.d("jsjsjs escapedResult", curData);
                            Tools.callPf(curData);
                        }
                        catch (JSONException e)
                        {
                            Log.d("trans one1 json error", e.toString());
                        }
                    }
                    else
                    {
                        LogUtil.log("translateOne fail:" + params.toString());

                        try
                        {
                            JSONObject ret = new JSONObject();
                            ret.put("id", 23);
                            Tools.callPf(ret.toString());
                        }
                        catch (JSONException e)
                        {
                            Log.d("trans one1 json error", e.toString());
                        }
                    }

                }
            });
        }
        catch (JSONException e)
        {
            Log.d("trans one1 json error", e.toString());
        }

    }

    /**
     * Batch version of translateOne: param.batchMsg goes to hw_api_translateBatch, and the id 24
     * reply puts the result under text as a JSON array parsed from the SDK's string. A result that
     * is not JSON array text throws, is caught and sends nothing, and a failing code sends only
     * the id.
     */
    private void translateAll(JSONObject data)
    {
        try
        {
            JSONObject tParams = data.getJSONObject("param");
            String content = tParams.getString("batchMsg");
            String lan = tParams.getString("language");
            FNParam params = new FNParam();
            params.put("hw_param_translate_content", content);
            params.put("hw_param_translate_target", lan);
            LogUtil.log("translateAll:" + params.toString());
            FNSDK.invoke("hw_api_translateBatch", params, new FNBack()
            {
                @Override
                public void onBack(int code, String msg, FNParam params)
                {
                    LogUtil.log("translateAll msg:" + msg);
                    if (code == 1)
                    {
                        LogUtil.log("translateAll succ:" + params.toString());
                        String result = (String)params.get("hw_param_translate_result");
                        Log.d("jsjsjs result", result);

                        try
                        {
                            JSONObject jdata = new JSONObject();
                            JSONArray jarr = new JSONArray(result);
                            jdata.put("id", 24);
                            jdata.put("text", jarr);
                            jdata.put("isSucc", "1");
                            String curData = jdata.toString();
                            Log.d("jsjsjs translate", curData);
                            Tools.callPf(curData);
                        }
                        catch (JSONException e)
                        {
                            Log.d("trans all1 json error", e.toString());
                        }
                    }
                    else
                    {
                        LogUtil.log("translateAll fail:" + params.toString());

                        try
                        {
                            JSONObject ret = new JSONObject();
                            ret.put("id", 24);
                            Tools.callPf(ret.toString());
                        }
                        catch (JSONException e)
                        {
                            Log.d("trans all2 json error", e.toString());
                        }
                    }

                }
            });
        }
        catch (JSONException e)
        {
            Log.d("trans all3 json error", e.toString());
        }

    }

    /**
     * Passes param.language to hw_api_selectLanguage; the outcome is only logged and never
     * reported to the game.
     */
    private void setLanguage(JSONObject data)
    {
        try
        {
            JSONObject tParams = data.getJSONObject("param");
            String lan = tParams.getString("language");
            LogUtil.log("setLanguage" + lan);
            FNParam oParams = new FNParam();
            oParams.put("hw_param_language_type", lan);
            FNSDK.invoke("hw_api_selectLanguage", oParams, new FNBack()
            {
                public void onBack(int code, String msg, FNParam params)
                {
                    if (code == 1)
                    {
                        LogUtil.log("setLanguage succ");
                    }
                    else
                    {
                        LogUtil.log("setLanguage fail");
                    }

                }
            });
        }
        catch (JSONException e)
        {
            Log.d("parse setLang error", e.toString());
        }

    }

    /**
     * Reports a game error through reportException with fixed type, tag and description values, an
     * empty thread name, and param.emsg as the stack text. If emsg is missing the error is logged
     * and no report is sent.
     */
    private void reportError(JSONObject data)
    {
        try
        {
            JSONObject linfo = data.getJSONObject("param");
            FNParam oParams = new FNParam();
            oParams.put("crashType", "gameError");
            oParams.put("crashTag", "asiaandError");
            oParams.put("crashDesc", "jsjsError");
            oParams.put("crashThreadName", "");
            oParams.put("stack", linfo.getString("emsg"));
            FNSDK.invoke("reportException", oParams);
        }
        catch (JSONException e)
        {
            Log.d("parse json error", e.toString());
        }

    }

    /**
     * Forwards param.evtType and param.evtValue to tlogEvent as eventName and eventInfo; both keys
     * are required, and nothing is sent back to the game.
     */
    private void reportFxLog(JSONObject data)
    {
        try
        {
            JSONObject ltParams = data.getJSONObject("param");
            String evtType = ltParams.getString("evtType");
            String evtValue = ltParams.getString("evtValue");
            Log.d("tlogEvent", "evtType:"+evtType+", evtValue:"+evtValue);
            FNParam param = new FNParam();
            param.put("eventName", evtType);
            param.put("eventInfo", evtValue);
            FNSDK.invoke("tlogEvent", param);
        }
        catch (JSONException e)
        {
            Log.d("parse tlogEvent error", e.toString());
        }
    }

    /**
     * Called once from initMr to set a fixed game tag and client platform; the result is only
     * logged, and reportFxLog does not check whether this setup succeeded.
     */
    private void initLogCustomEvent() {

        FNParam params = new FNParam();
        //设置游戏标签
        params.put("tlogGameTag", "jsjs");
        //设置游戏客户端平台
        params.put("tlogGamePlat", "mix_en");
        FNSDK.invoke("initLogCustomEvent", params, new FNBack() {
            @Override
            public void onBack(int code, String msg, FNParam params) {
                if (code == 1) {
                    Log.d("initLogCustomEvent Succ", msg);
                } else {
                    Log.d("initLogCustomEvent Fail", msg);
                }
            }
        });
    }

    /**
     * Asks SsjjFNSDK, a separate entry point from FNSDK, whether fnadv_hasLoadedVideo is supported
     * and, if so, invokes it with empty AdUnitID and adUnitIdKey values. The callback treats code
     * 0 as success, not 1 as the FNSDK callbacks do, and replies id 26 with state 1 or 0. When the
     * function is unsupported, no call is made and the game gets no reply.
     */
    private void initGuanggao(JSONObject data) {

        boolean hasVideo = SsjjFNSDK.getInstance().isSurportFunc(
                "fnadv_hasLoadedVideo");
        Log.d("guanggao", "sdk 111111 调用广告视频加载是否支持"+hasVideo);
        if (hasVideo) {
            SsjjFNParams params = new SsjjFNParams();
            params.put("AdUnitID", "");
            params.put("adUnitIdKey", "");
            SsjjFNSDK.getInstance().invoke(GContext, "fnadv_hasLoadedVideo",
                    params, new SsjjFNListener() {
                        @Override
                        public void onCallback(int code, String msg,
                                               SsjjFNParams params) {
                            if (code == 0) {
                                Log.d("guanggao",
                                        "sdk 222222 广告视频加载成功" + " code:"+code+ ",msg:"+msg);
                                try {
                                    JSONObject params1 = new JSONObject();
                                    params1.put("id", 26);
                                    params1.put("state", 1);
                                    Tools.callPf(params1.toString());
                                } catch (JSONException e) {
                                    Log.d("parse json error", "guanggao " + e.toString());
                                }
                            } else {
                                Log.d("guanggao",
                                        "sdk 222222 广告视频加载失败" + " code:"+code+ ",msg:"+msg);
                                try {
                                    JSONObject params1 = new JSONObject();
                                    params1.put("id", 26);
                                    params1.put("state", 0);
                                    Tools.callPf(params1.toString());
                                } catch (JSONException e) {
                                    Log.d("parse json error", "guanggao " + e.toString());
                                }
                            }
                        }
                    });
        }
    }

    /**
     * Shows a video through fnadv_showVideoAD when SsjjFNSDK supports it, replying id 27 with
     * state 1 for code 0 and state 0 otherwise. param.AdPlacementId is optional: a failed read is
     * logged and leaves placementId empty, and an empty id keeps the key out of the request
     * instead of sending an empty string. When the function is unsupported there is no call and no
     * reply.
     */
    private void openGuanggao(JSONObject data){
        String placementId="";
        try {
            JSONObject param=data.getJSONObject("param");
            String tmpUid =param.getString("AdPlacementId");
            if(tmpUid!=null&&tmpUid.length()>0){
                placementId = tmpUid;
            }
        } catch (JSONException e) {
            Log.d("parse json error", "guanggao " + e.toString());
        }
        boolean hasVideo = SsjjFNSDK.getInstance().isSurportFunc(
                "fnadv_showVideoAD");
        Log.d("guanggao", "sdk 111111 调用播放广告"+hasVideo+",adPId:"+placementId);
        if (hasVideo) {
            SsjjFNParams params = new SsjjFNParams();
            if(placementId.length()>0) {
                params.put("AdPlacementId", placementId);
            }
            SsjjFNSDK.getInstance().invoke(GContext, "fnadv_showVideoAD",
                    params, new SsjjFNListener() {
                        @Override
                        public void onCallback(int code, String msg,
                                               SsjjFNParams params) {
                            if (code == 0) {
                                Log.d("guanggao",
                                        "sdk 222222 执行播放广告成功" + " code:"+code+ ",msg:"+msg);
                                try {
                                    JSONObject params1 = new JSONObject();
                                    params1.put("id", 27);
                                    params1.put("state", 1);
                                    Tools.callPf(params1.toString());
                                } catch (JSONException e) {
                                    Log.d("parse json error", "guanggao "+e.toString());
                                }
                            } else {
                                Log.d("guanggao",
                                        "sdk 222222 执行播放广告失败" + " code:"+code+ ",msg:"+msg);
                                try {
                                    JSONObject params1 = new JSONObject();
                                    params1.put("id", 27);
                                    params1.put("state", 0);
                                    Tools.callPf(params1.toString());
                                } catch (JSONException e) {
                                    Log.d("parse json error", "guanggao "+e.toString());
                                }
                            }
                        }
                    });
        }
    }

    /**
     * Swaps the codes -1 and 1 and passes every other code through unchanged: -1 gives 1, 1 gives
     * -1, and 0 or 5 come back as they were.
     */
    private int specialApiCodeToFNCode(int code) {
        if (code == -1) return 1;
        else if (code == 1) return -1;
        return code;
    }
}
