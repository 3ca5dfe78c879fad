package download

import okhttp3.OkHttpClient
import org.json.JSONObject
import tasks.Task

/**
 * Downloads a theme's JSON.
 */
class ThemeDownload : Task<ThemeDownload.Request, ThemeDownload.Response>() {
    class Request(val url: String)

    class Response(private val themeJson: JSONObject) {
        fun themeJson(): JSONObject = themeJson
    }

    override fun run(input: Request): Response {
        client.newCall(okhttp3.Request.Builder().url(input.url).build()).execute().use {
            if (!it.isSuccessful) throw java.io.IOException("HTTP ${it.code} for ${input.url}")
            return Response(JSONObject(it.body!!.string()))
        }
    }

    private companion object {
        val client = OkHttpClient()
    }
}
