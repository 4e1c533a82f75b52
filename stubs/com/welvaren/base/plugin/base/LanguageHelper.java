/* Stand-in for the login base SDK: the other name of {@link LanguageUtil}. */
package com.welvaren.base.plugin.base;

public class LanguageHelper extends LanguageUtil {}
