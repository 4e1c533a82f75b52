/* Stand-in for the login base SDK: the other package's {@link com.welvaren.base.plugin.base.init.resource.StringResources}. */
package com.welvaren.base.plugin.base.init.res;

public class StringResources extends com.welvaren.base.plugin.base.init.resource.StringResources {}
