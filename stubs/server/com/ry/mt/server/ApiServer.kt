// Stands in for the app's backend, which can't be had: an HTTP server on this machine's loopback that keeps its
// state in memory (State) and answers the app's endpoints from that state and the request. Each service's
// endpoints live in their own file as an extension that registers them (post("user/home_me") { req -> ... }).
package com.ry.mt.server

import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress

/** A business error: answered as `{"code": code, "message": message, "showTips": true}`. */
class ApiError(val code: Int, message: String) : RuntimeException(message)

/** A success whose [message] the app shows: answered with it and `showTips: true`, as the backend does. */
class Tips(val message: String, val data: Any?)

/** Answer codes the app reads (its HttpCode). */
object Codes {
    const val SUCCEED = 200
    const val UNAUTH = 401
    const val UNMAINTAINED = 1110
    const val SIGN_IN = 1030
    const val RECHARGE_REMIND = 120004
    const val BAD_REQUEST = 400
}

fun fail(code: Int, message: String): Nothing = throw ApiError(code, message)

class ApiServer(val state: State = State()) {

    private val gson = GsonBuilder().disableHtmlEscaping().create()
    private val posts = HashMap<String, (ApiRequest) -> Any?>()
    private val raws = ArrayList<Triple<String, String, (HttpExchange) -> Unit>>()
    private var http: HttpServer? = null

    /** Base address, e.g. "http://127.0.0.1:40123/". */
    val url: String
        get() = "http://127.0.0.1:${http?.address?.port ?: error("server not started")}/"

    // one line per service file
    init {
        baseService()
        cosStorage()
        loginService()
        mainService()
        messageCallService()
        userAuthService()
        userMoneyService()
        userProfileService()
        messageChatService()
        messageTabService()
        messageGlobalService()
        dynamicService()
        settingService()
        imService()
        blindGroupService()
        blindManageService()
    }

    /** Registers a JSON endpoint (`@POST` with a JSON body); what [handler] returns is the answer's `data`. */
    fun post(path: String, handler: (ApiRequest) -> Any?) {
        posts[path.trim('/')] = handler
    }

    /** Registers a plain HTTP handler for [method] on every path under [prefix] (e.g. file storage). */
    fun raw(method: String, prefix: String, handler: (HttpExchange) -> Unit) {
        raws += Triple(method, "/" + prefix.trim('/') + "/", handler)
    }

    fun start(): ApiServer {
        val server = HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0)
        server.createContext("/") { exchange ->
            try {
                dispatch(exchange)
            } finally {
                exchange.close()
            }
        }
        server.start()
        http = server
        return this
    }

    fun stop() {
        http?.stop(0)
        http = null
    }

    private fun dispatch(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        val raw = raws.firstOrNull { exchange.requestMethod == it.first && path.startsWith(it.second) }
        if (raw != null) {
            synchronized(state) { raw.third(exchange) }
            return
        }
        val handler = posts[path.trim('/')]
        if (handler == null || exchange.requestMethod != "POST") {
            send(exchange, 404, "text/plain", "no endpoint ${exchange.requestMethod} $path".toByteArray())
            return
        }
        val request = ApiRequest(this, path.trim('/'), exchange, parse(exchange.requestBody.readBytes()))
        val answer = try {
            if (path.trim('/') in state.unmaintained) fail(Codes.UNMAINTAINED, "该功能暂未开放")
            val data = synchronized(state) { handler(request) }
            if (data is Tips) envelope(Codes.SUCCEED, data.message, true, data.data) else envelope(Codes.SUCCEED, "", false, data)
        } catch (e: ApiError) {
            envelope(e.code, e.message ?: "", true, null)
        } catch (e: Exception) {
            e.printStackTrace()
            send(exchange, 500, "text/plain", e.toString().toByteArray())
            return
        }
        send(exchange, 200, "application/json; charset=utf-8", gson.toJson(answer).toByteArray())
    }

    private fun parse(body: ByteArray): JsonElement =
        if (body.isEmpty()) JsonObject() else JsonParser.parseString(String(body, Charsets.UTF_8))

    private fun envelope(code: Int, message: String, showTips: Boolean, data: Any?) = linkedMapOf(
        "code" to code, "message" to message, "title" to "", "showTips" to showTips, "data" to data
    )

    fun send(exchange: HttpExchange, status: Int, contentType: String, body: ByteArray) {
        exchange.responseHeaders.set("Content-Type", contentType)
        exchange.sendResponseHeaders(status, if (body.isEmpty()) -1 else body.size.toLong())
        if (body.isNotEmpty()) exchange.responseBody.use { it.write(body) }
    }
}

/** One call of a JSON endpoint: headers, the JSON body, and the account of its `token` header. */
class ApiRequest(val server: ApiServer, val path: String, val exchange: HttpExchange, val json: JsonElement) {

    val state: State get() = server.state

    fun header(name: String): String? = exchange.requestHeaders.getFirst(name)

    val token: String? get() = header("token")?.takeIf { it.isNotEmpty() }

    /** The signed-in account, or null when the request has no known token. */
    val userOrNull: Account? get() = state.accountByToken(token)

    /** The signed-in account; an unknown or missing token is answered with 401. */
    val user: Account get() = userOrNull ?: fail(Codes.UNAUTH, "登录已失效，请重新登录")

    val body: JsonObject get() = json as? JsonObject ?: JsonObject()

    private fun field(name: String): JsonElement? = body.get(name)?.takeIf { !it.isJsonNull }

    fun has(name: String): Boolean = field(name) != null

    fun string(name: String): String = stringOrNull(name) ?: fail(Codes.BAD_REQUEST, "缺少参数 $name")
    fun stringOrNull(name: String): String? = field(name)?.asString

    fun long(name: String): Long = longOrNull(name) ?: fail(Codes.BAD_REQUEST, "缺少参数 $name")
    fun longOrNull(name: String): Long? = field(name)?.let { runCatching { it.asLong }.getOrNull() }

    fun int(name: String): Int = long(name).toInt()
    fun intOrNull(name: String): Int? = longOrNull(name)?.toInt()

    fun boolOrNull(name: String): Boolean? = field(name)?.asBoolean

    fun longs(name: String): List<Long> = field(name)?.asJsonArray?.map { it.asLong } ?: emptyList()
}
