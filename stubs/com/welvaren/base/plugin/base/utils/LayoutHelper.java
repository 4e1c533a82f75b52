/* Stand-in for the login base SDK: the other name of {@link LayoutUtil}. */
package com.welvaren.base.plugin.base.utils;

public class LayoutHelper extends LayoutUtil {}
