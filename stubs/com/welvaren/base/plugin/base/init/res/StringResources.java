package com.welvaren.base.plugin.base.init.res;

/** Stand-in for the login base SDK: the other package's {@link com.welvaren.base.plugin.base.init.resource.StringResources}. */
public class StringResources extends com.welvaren.base.plugin.base.init.resource.StringResources {}
