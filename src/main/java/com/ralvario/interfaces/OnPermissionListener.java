/*
 * Two-outcome callback, success or fail, each taking no arguments.
 */
package com.ralvario.interfaces;

public interface OnPermissionListener {
    void success();

    void fail();
}
