// Compile-only stand-in for RxCache's @LifeCache: how long a provider in model/cache keeps a record.
package io.rx_cache2;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;
import java.util.concurrent.TimeUnit;

@Target(ElementType.METHOD)
public @interface LifeCache {
    long duration();

    TimeUnit timeUnit();
}
