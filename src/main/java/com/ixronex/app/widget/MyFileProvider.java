/*
 * Subclasses FileProvider without adding any behavior of its own.
 */
package com.ixronex.app.widget;

import android.support.v4.content.FileProvider;

public class MyFileProvider extends FileProvider {
}
