/*
 * Wraps another RequestBody so that its upload bytes are counted. Content type and length come
 * straight from the wrapped body. writeTo pipes the wrapped body's output through a CountingSink,
 * which adds up the bytes and logs the running total against the length while a progress consumer
 * is set.
 */
package ph.com.TelbeBex.www.business.upload;

import androidx.core.util.Consumer;
import androidx.core.util.Pair;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

import ph.com.TelbeBex.www.utils.LogUtil;

public class UploadRequestBody extends RequestBody {

    /** 实际的待包装请求体 */
    private final RequestBody mRequestBody;
    /** 进度回调接口 */
    private final Consumer<Pair<Integer, Integer>> progress;
    @Override
    public MediaType contentType() {
        return mRequestBody.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return mRequestBody.contentLength();
    }

    /**
     * 使用自定义的 CountingSink 来写入请求数据
     */
    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // When the sink is an in-memory okio Buffer, this logs and returns without writing the
        // wrapped body at all.
        if(sink instanceof Buffer){
            LogUtil.e("log write");
            return;
        }

        final BufferedSink countingSink = Okio.buffer(new CountingSink(sink));
        // 写入
        mRequestBody.writeTo(countingSink);
        // 必须调用flush，否则最后一部分数据可能不会被写入
        countingSink.flush();
    }

    public UploadRequestBody(RequestBody mRequestBody, Consumer<Pair<Integer, Integer>> progress) {
        this.mRequestBody = mRequestBody;
        this.progress = progress;
    }

    protected final class CountingSink extends ForwardingSink {

        /**
         * Running total for one writeTo call, since each call makes a new CountingSink.
         */
        private long bytesWritten = 0;

        public CountingSink(Sink delegate) {
            super(delegate);
        }

        @Override
        public void write(Buffer source, long byteCount) throws IOException {
            // Bytes are counted after the delegate accepts them, so a write that throws adds
            // nothing.
            super.write(source, byteCount);
            bytesWritten += byteCount;
            if(progress != null){
                LogUtil.e("progress:"+bytesWritten+"length:"+contentLength());
            }
        }
    }
}
