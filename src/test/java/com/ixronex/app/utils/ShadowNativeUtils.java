package com.ixronex.app.utils;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Stands in, under Robolectric, for the app's native library ("native-lib", not in the tree) behind
 * NativeUtils: md5 answers the hex MD5 of its text. src/test/resources/robolectric.properties applies
 * it to every run under Robolectric (the tests and the start command's run).
 */
@Implements(value = NativeUtils.class, isInAndroidSdk = false)
public class ShadowNativeUtils {

    /** The native library is not loaded. */
    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    protected static String md5(String text) throws NoSuchAlgorithmException {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        return String.format("%032x", new BigInteger(1, digest));
    }
}
