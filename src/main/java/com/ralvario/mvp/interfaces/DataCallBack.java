/*
 * Result callback: onSuccess gets the parsed data, onError a code and message.
 */
package com.ralvario.mvp.interfaces;

public interface DataCallBack<T> {
    void onSuccess(T data);

    void onError(String code, String msg);
}
