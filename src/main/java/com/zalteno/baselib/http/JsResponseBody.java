/*
 * Wraps a response body so that every read through its source adds to a running byte count. That
 * count is reported to the listener as a percentage of the declared length, while the type and
 * length pass straight through.
 */
package com.zalteno.baselib.http;

import com.zalteno.baselib.http.listener.JsDownloadListener;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

import java.io.IOException;

/**
 * Forwards a response body and reports to the listener the percent read so far.
 */
public class JsResponseBody extends ResponseBody {

    public ResponseBody responseBody;
    public JsDownloadListener listener;
    public BufferedSource bufferedSource;

    public JsResponseBody(ResponseBody responseBody, JsDownloadListener listener) {
        this.responseBody = responseBody;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return responseBody.contentType();
    }

    @Override
    public long contentLength() {
        return responseBody.contentLength();
    }

    @Override
    public BufferedSource source() {
        // The source is built once and cached, so the running total covers the whole body across
        // calls.
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(new ForwardingSource(responseBody.source()) {
                long totalRead = 0;

                @Override
                public long read(Buffer sink, long byteCount) throws IOException {
                    long read = super.read(sink, byteCount);
                    // -1 marks the end and is passed back without a progress report.
                    if (read != -1) {
                        totalRead += read;
                        // Example: 4096 of 16384 bytes read gives 4096*100/16384 = 25. The long
                        // math keeps the product from overflowing an int.
                        listener.onProgress((int) (totalRead * 100 / contentLength()));
                    }
                    return read;
                }
            });
        }
        return bufferedSource;
    }
}
