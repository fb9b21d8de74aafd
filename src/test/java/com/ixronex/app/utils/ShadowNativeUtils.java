package com.ixronex.app.utils;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Stands in, under Robolectric, for the app's native library ("native-lib", not in the tree) behind
 * NativeUtils: md5 answers the hex MD5 of its text. Tests that reach NativeUtils.md5 (the upload
 * keys) use it with @Config(shadows = ShadowNativeUtils.class, instrumentedPackages = "com.ixronex.app.utils").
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
