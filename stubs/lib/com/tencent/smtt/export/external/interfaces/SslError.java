// Stand-in for the X5 browser engine's SslError (com.tencent.smtt), over android.webkit.
package com.tencent.smtt.export.external.interfaces;

/**
 * A page certificate that failed its check.
 */
public interface SslError {
}
