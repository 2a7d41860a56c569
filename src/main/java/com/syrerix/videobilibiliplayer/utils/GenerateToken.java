package com.syrerix.videobilibiliplayer.utils;

import com.privalio.sdk.baseutils.md5.MD5Util;

/**
 * The request signature sent in the "token" header: the lower-case MD5 of the request's
 * parameters written as key=value pairs joined by '&' with the keys in alphabetical order, so the
 * server can compute it again from the query it receives.
 */
public class GenerateToken {

    public static String getToken(String sortedParams) {
        return MD5Util.MD5LowerCase(sortedParams);
    }
}
