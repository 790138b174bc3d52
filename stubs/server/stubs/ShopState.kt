/*
 * The shop server stand-in's in-memory state: tables of records (maps with the JSON names the app's
 * beans read), filled from stubs/seed.json at start and changed by the requests; users, their tokens
 * and the SMS codes that the sign-in stand-in keeps instead of sending.
 */
package stubs

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.File
import java.util.UUID

typealias Row = MutableMap<String, Any?>

class ShopState(private val gson: Gson, seedFile: File) {

    private val seed: Map<String, Any?> =
        gson.fromJson(seedFile.readText(), object : TypeToken<Map<String, Any?>>() {}.type)
    private val tables = HashMap<String, MutableList<Row>>()
    private var lastId = 100000L

    /** Seeded records of that name, as rows that requests may change; empty when not seeded. */
    fun table(name: String): MutableList<Row> = tables.getOrPut(name) {
        @Suppress("UNCHECKED_CAST")
        ((seed[name] as? List<Map<String, Any?>>) ?: emptyList()).map { copy(it) }.toMutableList()
    }

    /** A seeded object (app info, html pages...). */
    @Suppress("UNCHECKED_CAST")
    fun seedObject(name: String): Map<String, Any?> = seed[name] as? Map<String, Any?> ?: emptyMap()

    fun row(name: String, id: Long): Row? = table(name).find { idOf(it) == id }

    fun nextId() = ++lastId

    /** Sign-in: phone → code kept here instead of an SMS; tests read it. */
    val codes = HashMap<String, String>()

    /** The last code "sent", as the phone would receive it. */
    var lastSms: String? = null

    /** token → user id */
    val tokens = HashMap<String, Long>()

    /** Uploaded files: id → bytes. */
    val uploads = HashMap<Long, ByteArray>()

    fun userByToken(token: String?): Row? = token?.let { tokens[it] }?.let { row("user", it) }

    /** Gives the user a new token (the app sends it back in the "token" header). */
    fun login(user: Row): Row {
        val token = UUID.randomUUID().toString().replace("-", "")
        tokens[token] = idOf(user)
        user["token"] = token
        return user
    }

    fun logout(token: String?) {
        tokens.remove(token)
    }

    @Suppress("UNCHECKED_CAST")
    fun copy(value: Map<String, Any?>): Row = gson.fromJson(gson.toJson(value), object : TypeToken<LinkedHashMap<String, Any?>>() {}.type)

    companion object {
        fun idOf(row: Map<String, Any?>): Long = (row["id"] as Number).toLong()
    }
}

fun Map<String, Any?>.long(key: String): Long = (this[key] as? Number)?.toLong() ?: (this[key] as? String)?.toDoubleOrNull()?.toLong() ?: 0L
fun Map<String, Any?>.int(key: String): Int = long(key).toInt()
fun Map<String, Any?>.double(key: String): Double = (this[key] as? Number)?.toDouble() ?: (this[key] as? String)?.toDoubleOrNull() ?: 0.0
fun Map<String, Any?>.str(key: String): String? = this[key]?.toString()

/** One page (1-based) of a list. */
fun <T> List<T>.page(page: Int, size: Int): List<T> = drop((page - 1) * size).take(size)

/** Money rounded to cents. */
fun money(value: Double): Double = Math.round(value * 100) / 100.0
