/*
 * Sends an InputStream as an OkHttp request body whose content type is supplied by the caller.
 * writeTo copies the whole stream into the request sink and then closes it, so the body cannot be
 * written a second time. The length is reported as unknown because the stream's size is not known
 * in advance.
 */
package ph.com.TelbeBex.www.business.upload;

import java.io.IOException;
import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.internal.Util;

import okio.BufferedSink;
import okio.Okio;
import okio.Source;

/**
 * 从输入流读取数据的请求体(如 ContentResolver 打开的图片)，流只能读取一次，写入后关闭
 */
public class InputStreamRequestBody extends RequestBody {

    private final MediaType contentType;
    private final InputStream inputStream;

    public InputStreamRequestBody(MediaType contentType, InputStream inputStream) {
        this.contentType = contentType;
        this.inputStream = inputStream;
    }

    @Override
    public MediaType contentType() {
        return contentType;
    }

    /**
     * 长度未知
     */
    @Override
    public long contentLength() {
        // A value of -1 tells OkHttp the size is unknown, so the request is sent with chunked
        // transfer encoding instead of a Content-Length header.
        return -1;
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        Source source = null;
        try {
            source = Okio.source(inputStream);
            // writeAll keeps reading until the source is exhausted, so the whole stream is written
            // in this call.
            sink.writeAll(source);
        } finally {
            // Closing the Okio source also closes the wrapped InputStream, and exceptions from
            // close are swallowed. This runs even when the write fails.
            Util.closeQuietly(source);
        }
    }
}
