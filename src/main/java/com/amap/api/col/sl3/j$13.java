/*
 * Runnable whose run forwards its captured j instance to a static accessor.
 */
package com.amap.api.col.sl3;

final class j$13 implements Runnable {

    final j this$0;

    j$13(j outer) {
        this.this$0 = outer;
    }

    @Override
    public final void run() {
        j.access$14000(this$0);
    }
}
