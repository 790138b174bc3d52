/*
 * Reads a multipart/form-data request body for the shop server stand-in: text fields go to the
 * parameters, each file is kept in the state's uploads and its parameter holds "upload:<id>".
 */
package stubs

import okhttp3.mockwebserver.RecordedRequest
import okio.ByteString

object Multipart {
    fun read(request: RecordedRequest, type: String, params: MutableMap<String, String>, state: ShopState) {
        val boundary = ByteString.encodeUtf8("--" + type.substringAfter("boundary=").trim('"'))
        val body = request.body.readByteString()
        var start = body.indexOf(boundary)
        while (start >= 0) {
            val partStart = start + boundary.size() + 2
            val next = body.indexOf(boundary, partStart)
            if (next < 0) break
            val part = body.substring(partStart, next - 2)
            val split = part.indexOf(ByteString.encodeUtf8("\r\n\r\n"))
            if (split > 0) {
                val headers = part.substring(0, split).utf8()
                val content = part.substring(split + 4)
                val name = Regex("name=\"([^\"]*)\"").find(headers)?.groupValues?.get(1) ?: ""
                if (headers.contains("filename=")) {
                    val id = state.nextId()
                    state.uploads[id] = content.toByteArray()
                    params[name] = "upload:$id"
                } else {
                    params[name] = content.utf8()
                }
            }
            start = next
        }
    }
}
