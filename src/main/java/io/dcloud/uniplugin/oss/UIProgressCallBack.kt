/*
 * Reports transfer progress as bytes read, total length and a completion flag.
 */
package io.dcloud.uniplugin.oss

interface UIProgressCallBack {
    fun progress(
        bytesRead: Long,
        contentLength: Long,
        done: Boolean
    );
}
