/*
 * Part of the shop server stand-in: image uploads and feedback. v1/update/db/img, v1/update/oss/img,
 * v1/suggest/submit, v1/suggest/list. Uploaded bytes stay in state.uploads; table "upload" names them.
 */
package stubs

/** The address that names an uploaded image. */
fun uploadUrl(id: Long) = "https://img.shop.example/upload/$id.jpg"

fun ShopServer.suggestRoutes() {

    // 上传图片：multipart 的文件部分已存进 state.uploads，参数为 "upload:<id>"
    val upload = { call: Call ->
        val user = call.user
        val id = call.strOr("file")?.takeIf { it.startsWith("upload:") }?.removePrefix("upload:")?.toLong()
        val bytes = id?.let { state.uploads[it] }
        if (id == null || bytes == null || bytes.isEmpty()) throw Fail(ShopServer.FAILED, "请选择图片", "Please choose an image")
        state.table("upload").add(
            linkedMapOf("id" to id, "userId" to user.long("id"), "size" to bytes.size, "imgUrl" to uploadUrl(id), "gmtCreate" to System.currentTimeMillis())
        )
        linkedMapOf("imgId" to id.toString(), "imgUrl" to uploadUrl(id))
    }
    route("v1/update/db/img", upload)
    route("v1/update/oss/img", upload)

    route("v1/suggest/submit") { call ->
        val user = call.user
        val content = call.strOr("content", "")!!.trim()
        if (content.isEmpty()) throw Fail(ShopServer.FAILED, "请输入反馈内容", "Please enter your feedback")
        if (content.length > 500) throw Fail(ShopServer.FAILED, "反馈内容不能超过500字", "The feedback is too long")
        val imgIds = call.ids("imgIds")
        val uploads = state.table("upload")
        if (imgIds.any { id -> uploads.none { it.long("id") == id && it.long("userId") == user.long("id") } })
            throw Fail(ShopServer.FAILED, "图片不存在，请重新上传", "Image not found, please upload it again")
        state.table("suggest").add(
            linkedMapOf(
                "id" to state.nextId(), "userId" to user.long("id"), "content" to content,
                "imgIds" to imgIds, "gmtCreate" to System.currentTimeMillis()
            )
        )
        null
    }

    route("v1/suggest/list") { call ->
        val uid = call.user.long("id")
        state.table("suggest").filter { it.long("userId") == uid }
            .sortedByDescending { it.long("gmtCreate") }
            .page(call.page(), call.size())
            .map { linkedMapOf("id" to it.long("id"), "content" to it.str("content"), "gmtCreate" to it.long("gmtCreate")) }
    }
}
