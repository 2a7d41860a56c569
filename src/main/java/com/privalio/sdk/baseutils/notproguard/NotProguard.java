package com.privalio.sdk.baseutils.notproguard;

/**
 * Marks a class whose names must survive obfuscation (kept by the SDK's ProGuard rules).
 */
public interface NotProguard {
}
