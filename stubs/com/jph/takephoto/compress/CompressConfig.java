// Stands in for TakePhoto's CompressConfig; the stand-in compresses nothing, so the options are not kept.
package com.jph.takephoto.compress;

import com.jph.takephoto.model.LubanOptions;

public class CompressConfig {
    private CompressConfig() {
    }

    public static CompressConfig ofLuban(LubanOptions options) {
        return new CompressConfig();
    }
}
