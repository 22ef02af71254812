/*
 * Callback for handing an integer status back to a caller.
 */
package com.pelvirio.job91company.loginandregister;

public interface OnDoIntListener {

    void doSomething(int status);
}
