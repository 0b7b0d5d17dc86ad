// Stand-in for the X5 browser engine's SslErrorHandler (com.tencent.smtt), over android.webkit.
package com.tencent.smtt.export.external.interfaces;

/**
 * Decides what happens to a page whose certificate failed its check.
 */
public interface SslErrorHandler {

    /**
     * Stops loading the page.
     */
    void cancel();
}
