// Stand-in for the QQ open SDK's Constants: the request code a QQ login result comes back with.
package com.tencent.connect.common;

public class Constants {
    /** RegActivity checks the literal 11101 for the same result. */
    public static final int REQUEST_LOGIN = 11101;
}
