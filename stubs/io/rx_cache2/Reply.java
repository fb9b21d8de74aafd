// Compile-only stand-in for RxCache's Reply: the result type in the app's model/cache provider interfaces, which nothing builds.
package io.rx_cache2;

public class Reply<T> {
}
