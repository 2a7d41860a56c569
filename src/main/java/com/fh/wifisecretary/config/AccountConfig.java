/*
 * Holds the account type string, identical to this code's root package name.
 */
package com.fh.wifisecretary.config;

public class AccountConfig {
    public static final String ACCOUNT_TYPE = "com.fh.wifisecretary";
}
