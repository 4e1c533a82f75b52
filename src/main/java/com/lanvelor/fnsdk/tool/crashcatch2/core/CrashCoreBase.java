/*
 * Empty abstract class with no fields or methods, so it cannot be instantiated directly.
 */
package com.lanvelor.fnsdk.tool.crashcatch2.core;

public abstract class CrashCoreBase {}
