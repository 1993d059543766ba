/*
 * Single-method callback that supplies a string value whenever it is asked.
 */
package app.callback;

/**
 * 值提供者(字符串)
 */
public interface StringProvider {
    String provide();
}
