/*
 * Callback pair with stop and play hooks, taking no arguments.
 */
package com.ralvario.interfaces;

public interface NetWorkListener {
    void stop();

    void play();
}
