/*
 * Drives AppActivity and PlatMr the way the game does, starting each test from a freshly launched
 * activity. Messages are written with ' for ". Checks cover the pfCallback scripts the game
 * receives and the calls FNSDK recorded. FNSDK.setAnswer changes how a named SDK call answers for
 * the rest of the test, so most tests walk one message id from its default answer to a success.
 */
package com.norrator.platf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.view.WindowManager;

import com.cocos.game.AppActivity;
import com.cocos.lib.CocosJavascriptJavaBridge;
import com.lanvelor.fnsdk.lib.sdk.FNParam;
import com.lanvelor.fnsdk.lib.sdk.FNSDK;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowProcess;

/** The game's messages through AppActivity and PlatMr, against the SDK and engine stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class PlatMrTest
{
    /**
     * This is the engine bridge's record of evaluated scripts. It is static, so launch and send
     * clear it before each check.
     */
    private static final List<String> scripts = CocosJavascriptJavaBridge.scripts;
    private ActivityController<AppActivity> app;

    @Before
    public void launch()
    {
        FNSDK.reset();
        scripts.clear();
        // Robolectric has no ANDROID_ID until one is set, and a1b2c3 is what the guest login and
        // device info echo back.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        app = Robolectric.buildActivity(AppActivity.class).setup();
        idle();
    }

    private static void idle()
    {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Hands the game's message (' for ") to PlatMr; returns what the game got, a script a line. */
    private static String send(String msg)
    {
        FNSDK.calls.clear();
        scripts.clear();
        // Every ' becomes ", so a message cannot carry a real apostrophe; a test that needs one
        // puts it in an SDK answer instead.
        PlatMr.exeMessage(msg.replace('\'', '"'));
        idle();
        return String.join("\n", scripts);
    }

    /** Checks the one platform reply (' for ") the message gets, or none for null. */
    private static void expect(String reply, String msg)
    {
        assertEquals(reply == null ? "" : "pfCallback('" + reply.replace('\'', '"') + "')", send(msg));
    }

    private static FNParam param(String key, String value)
    {
        FNParam p = new FNParam();
        p.put(key, value);
        return p;
    }

    @Test
    public void startInitsTheSdkAndSendsAppInit()
    {
        // top is 0 because no display cutout is reported here, and deviceLang comes from the
        // configuration locale.
        assertEquals("appInit('{\"top\":0,\"deviceLang\":\"en\"}')", String.join("\n", scripts));
        assertTrue((app.get().getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        assertEquals(Arrays.asList("init {activity=" + app.get() + "}",
                "initLogCustomEvent {tlogGameTag=jsjs, tlogGamePlat=mix_en}", "setCallbackLoginState {}"), FNSDK.calls);
        // With init answering -1, a second launch sends no appInit.
        FNSDK.setAnswer("init", -1, null);
        scripts.clear();
        Robolectric.buildActivity(AppActivity.class).setup();
        idle();
        assertTrue(scripts.isEmpty());
    }

    @Test
    public void loginSignsInTheGuestAndFillsExt()
    {
        // The guest token is the name-based UUID of the ANDROID_ID's bytes, so one device keeps
        // one token.
        String token = UUID.nameUUIDFromBytes("a1b2c3".getBytes()).toString();
        // replace swaps every T, so token and suidSignStr both expect that UUID.
        expect(("{'id':1,'name':'guest_a1b2c3','uid':'a1b2c3','state':1,'ext':{'uid':'a1b2c3','token':'T','suid':'a1b2c3',"
                + "'suidSignStr':'T','username':'guest_a1b2c3'},'appId':'hktw'}").replace("T", token), "{'id':1}");
    }

    @Test
    public void loginFailureKeptExtAndBrokenExt()
    {
        FNSDK.setAnswer("login", -1, null);
        // A failed login answers state 0 with no user fields.
        expect("{'id':1,'state':0}", "{'id':1}");
        FNParam given = param("uid", "u");
        given.put("name", "n");
        given.put("ext", "{\"suid\":\"s\",\"suidSignStr\":\"g\",\"username\":\"m\"}");
        // A code 3 answer counts as signed in: name and uid come from the answer, and its ext
        // string comes back as an object.
        FNSDK.setAnswer("login", 3, given);
        expect("{'id':1,'name':'n','uid':'u','state':1,'ext':{'suid':'s','suidSignStr':'g','username':'m'},'appId':'hktw'}", "{'id':1}");
        given.put("ext", "{\"uid\":\"u\"}");
        // An ext that lacks the suid, suidSignStr and username keys gets no reply at all.
        expect(null, "{'id':1}");
    }

    @Test
    public void bindLogoutAndDeleteAccount()
    {
        expect("{'id':2,'state':0}", "{'id':2}");
        // Logout (id 3) answers as id 11, and both ids report 1 only while someone is signed in.
        expect("{'id':11,'state':0}", "{'id':3}");
        send("{'id':1}");
        expect("{'id':11,'state':1}", "{'id':3}");
        send("{'id':1}");
        expect("{'id':11,'state':1}", "{'id':11}");
        // The second delete answers 0 because the first one ended the login.
        expect("{'id':11,'state':0}", "{'id':11}");
        FNSDK.setAnswer("hw_api_bindTempAccount", 1, null);
        // Binding answers 1 only once the bind call itself answers 1.
        expect("{'id':2,'state':1}", "{'id':2}");
    }

    @Test
    public void paySendsTheMappedFieldsAndAnswersUnpaid()
    {
        String order = "{'id':7,'param':{'money':6,'productId':'g60','productName':'Gems','productDesc':'60 gems','count':1,"
                + "'cpPrivateInfo':'o1','suid':'u1','serverId':'s1','roleId':'r1','roleName':'Hero','roleLevel':9}}";
        expect("{'id':7,'state':0}", order);
        // money becomes price, count becomes productCount, cpPrivateInfo becomes callbackInfo and
        // suid becomes uid; the other fields keep their names.
        assertEquals(Arrays.asList("pay {price=6, productId=g60, productName=Gems, productDesc=60 gems, productCount=1, "
                + "callbackInfo=o1, uid=u1, serverId=s1, roleId=r1, roleName=Hero, roleLevel=9}"), FNSDK.calls);
        FNSDK.setAnswer("pay", 1, null);
        expect("{'id':7,'state':1}", order);
        // Without roleLevel the order is dropped before the SDK is called, giving no reply and no
        // pay call.
        expect(null, order.replace(",'roleLevel':9", ""));
        assertTrue(FNSDK.calls.isEmpty());
    }

    @Test
    public void submitDataReachesEachLogCall()
    {
        String sent = "";
        for (String type : new String[] {"4", "1", "2", "3", "5", "6", "7", "lv_up", "finish_guide"})
        {
            send("{'id':16,'param':{'evtType':'" + type + "','uid':'u1','userName':'n1','roleId':'r1','roleName':'Hero',"
                    + "'roleLevel':9,'serverId':'s1','serverName':'S1','money':6,'order':'o1'}}");
            sent += FNSDK.calls + "\n";
        }
        // 4 logs the login, 1 the server, 2 role creation and 3 the level. 5 logs the role login
        // plus game entry, 6 only the role login and 7 the payment. lv_up and finish_guide go out
        // as named events, and finish_guide also logs game event 4.
        assertEquals("[logLoginFinish {uid=u1, userName=n1}]\n"
                + "[logSelectServer {userName=n1, roleId=r1, roleLevel=9, serverId=s1}]\n"
                + "[logCreateRole {roleId=r1, roleName=Hero, serverId=s1, serverName=S1}]\n"
                + "[logRoleLevel {roleLevel=9, serverId=s1}]\n"
                + "[hw_api_logRoleLoginLog {hw_param_log_roleName=Hero, hw_param_log_roleId=r1}, "
                + "logEnterGame {uid=u1, roleId=r1, roleName=Hero, roleLevel=9, serverId=s1, serverName=S1}]\n"
                + "[hw_api_logRoleLoginLog {hw_param_log_roleId=r1, hw_param_log_roleName=Hero}]\n"
                + "[func_logPayFinish {param_pay_money=6, param_pay_orderid=o1}]\n"
                + "[hw_api_logEventLog {hw_param_logEventName=lv_up}]\n"
                + "[hw_api_logEventLog {hw_param_logEventName=finish_guide}, logGameEvent {event=finish_guide, event_value=4}]\n", sent);
        send("{'id':16,'param':{'evtType':4,'uid':'u1','userName':'n1'}}");
        assertEquals("[logLoginFinish {uid=u1, userName=n1}]", FNSDK.calls.toString());
        send("{'id':16,'param':{'uid':'u1'}}");
        assertTrue(FNSDK.calls.isEmpty());
    }

    @Test
    public void deviceInfoMergesDeviceAndPlatform()
    {
        // One reply joins the device fields with the platform's gid and pid. devid is the
        // ANDROID_ID and pscreen the screen's width*height.
        expect("{'devid':'a1b2c3','deviceName':'robolectric robolectric','pnet':'mobile','carrier':'','platform':'15',"
                + "'country':'US','pscreen':'320*470','id':10,'gid':'1001','pid':'2002'}", "{'id':10}");
    }

    @Test
    public void exitServiceUrlAndRating()
    {
        expect(null, "{'id':8}");
        assertEquals(Arrays.asList("showExitDialog {}"), FNSDK.calls);
        FNSDK.setAnswer("showExitDialog", 1, null);
        send("{'id':8}");
        // Once the dialog answers 1, the SDK is released and the process killed.
        assertEquals(Arrays.asList("showExitDialog {}", "release {}"), FNSDK.calls);
        // Robolectric only records the kill: this test goes on.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        send("{'id':4,'param':{'sid':'s1','rid':'r1'}}");
        // sid and rid go out as the server and role ids.
        assertEquals(Arrays.asList("hw_api_openCustomerServices {hw_param_serverId=s1, hw_param_roleId=r1}"), FNSDK.calls);
        send("{'id':13,'param':{'lurl':'https://example.com/faq'}}");
        assertEquals(Arrays.asList("hw_api_openSdkWebview {hw_param_url=https://example.com/faq, hw_param_orientation=1}"), FNSDK.calls);
        // A failed rating still replies, with star as the string "0"; the game's star becomes the
        // limit rate.
        expect("{'id':14,'state':0,'star':'0'}", "{'id':14,'param':{'star':4}}");
        assertEquals(Arrays.asList("storeGuide {hw_param_limitRate=4}"), FNSDK.calls);
        FNSDK.setAnswer("storeGuide", 1, param("star", "5"));
        // On success, star comes from the answer, not from the message.
        expect("{'id':14,'state':1,'star':'5'}", "{'id':14,'param':{'star':4}}");
    }

    @Test
    public void permissionsDelayedInitAndBackKey() throws Exception
    {
        // Id 17 answers a boolean and id 21 a number, both following whether notifications are
        // allowed.
        expect("{'id':17,'state':false}", "{'id':17}");
        expect("{'id':21,'state':0}", "{'id':21}");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        expect("{'id':17,'state':true}", "{'id':17}");
        expect("{'id':21,'state':1}", "{'id':21}");
        // Id 12 replies nothing at once. Waiting 3.3 s lets its 3 s timer fire, and the appInit it
        // then sends carries only top.
        expect(null, "{'id':12}");
        Thread.sleep(3300);
        idle();
        assertEquals(Arrays.asList("appInit('{\"top\":0}')"), scripts);
        scripts.clear();
        app.get().onBackPressed();
        idle();
        // The back key asks the game through id 15 and does not close the activity itself.
        assertEquals(Arrays.asList("pfCallback('{\"id\":15,\"state\":true}')"), scripts);
        Field context = PlatMr.class.getDeclaredField("GContext");
        context.setAccessible(true);
        // Sets PlatMr's private static GContext to null by reflection; id 21 then answers 0
        // without calling the SDK.
        context.set(null, null);
        expect("{'id':21,'state':0}", "{'id':21}");
        assertTrue(FNSDK.calls.isEmpty());
    }

    @Test
    public void avatarPushTokenErrorAndTlog()
    {
        expect("{'id':18,'state':0}", "{'id':18}");
        FNSDK.setAnswer("hw_api_pickImageFromLocal", 1, param("hw_param_local_outputPath", "/dcim/a.png"));
        // Picking a file works but the crop keeps its default answer, so the reply is still 0. The
        // crop target is a numbered headImage png under Pictures.
        expect("{'id':18,'state':0}", "{'id':18}");
        assertTrue(FNSDK.calls.get(1).matches("hw_api_pickImageFromCrop \\{hw_param_imagePath=/dcim/a.png, hw_param_crop_outputPath="
                + "/sdcard/Pictures/XSamKok/headImage\\d+\\.png, hw_param_crop_fileType=Pictures, .*"));
        FNSDK.setAnswer("hw_api_pickImageFromCrop", 1, param("hw_param_crop_outputPath", "/p/h.png"));
        FNSDK.setAnswer("hw_api_uploadHeadImage", 1, param("hw_param_imageUrl", "img1"));
        expect("{'id':18,'state':1,'headurl':'img1'}", "{'id':18}");
        // The upload compresses the crop's output to 100*100 with type 1, and its image URL
        // becomes headurl.
        assertEquals("hw_api_uploadHeadImage {hw_param_imagePath=/p/h.png, hw_param_imageIsCompress=true, "
                + "hw_param_imageCustomSize=100*100, hw_param_imageType=1}", FNSDK.calls.get(2));
        FNSDK.setAnswer("hw_api_pickImageFromLocal", 1, param("hw_param_local_outputPath", ""));
        expect("{'id':18,'state':0}", "{'id':18}");
        expect(null, "{'id':19}");
        FNSDK.setAnswer("hw_api_getFirebaseToken", 1, param("hw_param_firebaseToken", "tk"));
        expect("{'id':19,'ptoken':'tk'}", "{'id':19}");
        send("{'id':22,'param':{'emsg':'TypeError: x'}}");
        // The error text becomes the stack; type, tag and description are fixed and the thread
        // name is empty.
        assertEquals(Arrays.asList("reportException {crashType=gameError, crashTag=asiaandError, crashDesc=jsjsError, "
                + "crashThreadName=, stack=TypeError: x}"), FNSDK.calls);
        send("{'id':28,'param':{'evtType':'e1','evtValue':'v1'}}");
        assertEquals(Arrays.asList("tlogEvent {eventName=e1, eventInfo=v1}"), FNSDK.calls);
    }

    @Test
    public void translateEscapesQuotesAndLanguageIsSet()
    {
        String one = "{'id':23,'param':{'text':'hi','language':'fr'}}";
        expect("{'id':23}", one);
        FNSDK.setAnswer("hw_api_translateContent", 1, param("hw_param_translate_result", "c'est"));
        // The apostrophe in the answer comes back as \' so it cannot end the single-quoted script,
        // and isSucc is the string "1".
        assertEquals("pfCallback('{\"id\":23,\"text\":\"c\\'est\",\"isSucc\":\"1\"}')", send(one));
        expect(null, "{'id':23,'param':{'text':'hi'}}");
        assertTrue(FNSDK.calls.isEmpty());
        String all = "{'id':24,'param':{'batchMsg':'hi|bye','language':'fr'}}";
        expect("{'id':24}", all);
        FNParam batch = param("hw_param_translate_result", "[\"salut\",\"adieu\"]");
        FNSDK.setAnswer("hw_api_translateBatch", 1, batch);
        // The batch answer's JSON array string reaches the game as an array.
        expect("{'id':24,'text':['salut','adieu'],'isSucc':'1'}", all);
        batch.put("hw_param_translate_result", "salut");
        // A result that is not a JSON array gets no reply.
        expect(null, all);
        send("{'id':25,'param':{'language':'fr'}}");
        assertEquals(Arrays.asList("hw_api_selectLanguage {hw_param_language_type=fr}"), FNSDK.calls);
    }

    @Test
    public void adsAnswerNoAdUntilOneLoads()
    {
        // Ads report 0 until the SDK answers 0, which for these two calls means success.
        expect("{'id':26,'state':0}", "{'id':26}");
        expect("{'id':27,'state':0}", "{'id':27,'param':{'AdPlacementId':'p1'}}");
        assertEquals("fnadv_showVideoAD {AdPlacementId=p1}", FNSDK.calls.get(1));
        FNSDK.setAnswer("fnadv_hasLoadedVideo", 0, null);
        FNSDK.setAnswer("fnadv_showVideoAD", 0, null);
        expect("{'id':26,'state':1}", "{'id':26}");
        expect("{'id':27,'state':1}", "{'id':27}");
        assertEquals("fnadv_showVideoAD {}", FNSDK.calls.get(1));
    }
}
