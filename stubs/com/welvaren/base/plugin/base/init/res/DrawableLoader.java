/* Stand-in for the login base SDK: the other package's {@link com.welvaren.base.plugin.base.init.resource.DrawableLoader}. */
package com.welvaren.base.plugin.base.init.res;

import android.graphics.drawable.Drawable;

public class DrawableLoader extends com.welvaren.base.plugin.base.init.resource.DrawableLoader {

	public static Drawable loadSelector(String normal, String pressed) { return getStateDrawable(normal, pressed); }
}
