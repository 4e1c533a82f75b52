package com.norrator.platf;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.Settings;

import com.cocos.game.AppActivity;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * Plays the game's part: launches AppActivity under Robolectric and hands PlatMr the game messages
 * of -Dmessages=FILE (one JSON object a line; the sample file beside this class by default).
 * Prints each message, each call the SDK stand-in got and each script the game received.
 * Run: mvn -B test -Dtest=GameStart [-Dmessages=FILE]
 */
@RunWith(RobolectricTestRunner.class)
public class GameStart
{
    @Test
    public void run() throws Exception
    {
        String file = System.getProperty("messages", "src/test/java/com/norrator/platf/messages.jsonl");
        ShadowLog.stream = System.out;
        // A device has an ANDROID_ID; Robolectric's has none until it is set.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "5f3c9a0d21b7e468");
        Robolectric.buildActivity(AppActivity.class).setup();
        flush();
        for (String line : Files.readAllLines(Paths.get(file)))
        {
            if (line.trim().isEmpty())
            {
                continue;
            }
            System.out.println("game -> " + line);
            PlatMr.exeMessage(line);
            if (isId12(line))
            {
                Thread.sleep(3300);
            }
            flush();
        }
    }

    /** Id 12 starts PlatMr's 3 s timer; a line that isn't JSON, PlatMr drops, as it is dropped here. */
    private static boolean isId12(String line)
    {
        try
        {
            return new JSONObject(line).optInt("id") == 12;
        }
        catch (JSONException e)
        {
            return false;
        }
    }

    private void flush()
    {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
