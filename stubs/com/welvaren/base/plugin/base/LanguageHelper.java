package com.welvaren.base.plugin.base;

/** Stand-in for the login base SDK: the other name of {@link LanguageUtil}. */
public class LanguageHelper extends LanguageUtil {}
