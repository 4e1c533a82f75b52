// Stand-in for the Cocos engine's Java-to-JavaScript bridge: there is no script engine here, so
// each script the game would run is recorded and printed.
package com.cocos.lib;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CocosJavascriptJavaBridge
{
    /** Every script handed to the game, in order. */
    public static final List<String> scripts = Collections.synchronizedList(new ArrayList<String>());

    public static void evalString(String script)
    {
        scripts.add(script);
        System.out.println("game <- " + script);
    }
}
