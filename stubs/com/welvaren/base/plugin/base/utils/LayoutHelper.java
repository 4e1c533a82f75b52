package com.welvaren.base.plugin.base.utils;

/** Stand-in for the login base SDK: the other name of {@link LayoutUtil}. */
public class LayoutHelper extends LayoutUtil {}
