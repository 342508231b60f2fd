/*
 * Download callbacks: start, percent progress, finish, and failure with a message.
 */
package com.zalteno.baselib.http.listener;

public interface JsDownloadListener {
    void onStartDownload();

    void onProgress(int percent);

    void onFinishDownload();

    void onFail(String errorInfo);
}
