/*
 * A single-method callback that receives one value of type T.
 */
package app.common;

public interface Callback<T> {
    void call(T value);
}
