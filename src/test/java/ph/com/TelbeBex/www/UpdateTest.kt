package ph.com.TelbeBex.www

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import ph.com.TelbeBex.www.view.dialog.UpdateDialog

// The app's singletons keep the app info they read first: each case starts as a new install, in a class (a JVM) of its own.

@Suppress("UNCHECKED_CAST")
private fun AppTest.serverVersion(fileUrl: String, version: String = "2.3.0") {
    val info = server.state.seedObject("appInfo")
    (info["version"] as MutableMap<String, Any?>).apply {
        put("version", version)
        put("upInfo", "更快结账")
        put("fileUrl", fileUrl)
    }
    (info["versionEn"] as MutableMap<String, Any?>)["upInfo"] = "Faster checkout"
}

class UpdateTest : AppTest() {

    @Test
    fun aNewerVersionIsOfferedAndUpdateOpensItsFile() {
        serverVersion("https://mall.shop.example/telbebex-2.3.0.apk")
        openMain()
        while (host.dialog != null && host.dialog !is UpdateDialog) host.back()
        assertTrue(host.dialog is UpdateDialog)
        assertTrue(host.texts(host.dialog!!.window!!.decorView).contains("Faster checkout"))
        host.tap("ok")
        assertEquals("https://mall.shop.example/telbebex-2.3.0.apk", host.outside.last().dataString)
    }
}

class UpdateStoreTest : AppTest() {

    @Test
    fun withoutAFileUpdateOpensTheStore() {
        // A two-digit minor number is newer than 2.2.0 too.
        serverVersion("", "2.10.0")
        openMain()
        while (host.dialog != null && host.dialog !is UpdateDialog) host.back()
        host.tap("ok")
        assertEquals("market://details?id=ph.com.TelbeBex.www", host.outside.last().dataString)
    }
}
