/*
 * Sends one authorization POST on a background thread and hands the parsed outcome to a
 * ProgressListener once the task finishes. doInBackground stores the raw body and HTTP status in
 * two fields. onPostExecute, which AsyncTask calls after doInBackground returns, turns those
 * fields into an AuthResult through parseResponse. Parsing also writes the ozone, mode, success
 * and authorized flags into the shared SdkConfig singleton, so later SdkConfig readers see the
 * outcome as well as the listener.
 */
package app.norrilin.config

import android.os.AsyncTask
import app.capture.auth.AuthHeaders
import app.capture.mode.ProcessingMode
import app.capture.model.SdkConfig
import java.io.BufferedReader
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.io.PrintWriter
import java.net.HttpURLConnection
import java.net.URL
import java.util.Formatter
import org.json.JSONArray
import org.json.JSONObject

class AcasAuthTask(
    private val credential: SdkConfig,
    private val listener: ProgressListener
) : AsyncTask<Any, Any, Any>() {

    private var responseBody: String? = null
    /**
     * Stays -1 when the request fails before a status is read, and the listener treats that as a
     * non-200 code.
     */
    private var responseCode: Int = -1

    override fun doInBackground(vararg objects: Any): Any? {
        val url: URL
        try {
            // The request goes to the configured endpoint with /authorize appended.
            url = URL(Formatter().format("%s/authorize", credential.endpoints.endpoint).toString())
            val connection = url.openConnection() as HttpURLConnection
            try {
                connection.setRequestMethod("POST")
                connection.setDoOutput(true)
                connection.setRequestProperty("Authorization", AuthHeaders.header(credential, true))
                connection.setRequestProperty("Accept", "application/json");
                connection.addRequestProperty("Cache-Control", "no-cache")
                connection.addRequestProperty("Cache-Control", "max-age=0")
                connection.setUseCaches(false)
                connection.setReadTimeout(60000)
                connection.setConnectTimeout(60000)

                val outStream = connection.outputStream
                PrintWriter(OutputStreamWriter(outStream, "UTF-8"), true)
                val data = JSONObject()
                // The body becomes {"sub":"@self","q":[scope]}, asking for one scope whose name is
                // also the key that parseResponse looks for in the reply.
                data.put("sub","@self")
                val q = JSONArray()
                q.put("admin.norrilin.net/ozone")
                data.put("q",q)

                // The JSON bytes are written straight to the raw connection stream, and flush
                // pushes them out before the status is read.
                val b = data.toString().toByteArray()
                outStream.write(b, 0, b.size)
                outStream.flush()

                responseCode = connection.responseCode
                // For a non-200 status the body stays the HTTP status message, so parseResponse
                // returns the default result unless that message parses as JSON.
                responseBody = connection.responseMessage
                var inputLine: String?
                if (responseCode == 200) {
                    val `in` = BufferedReader(InputStreamReader(connection.inputStream))
                    val response = StringBuffer()

                    inputLine = `in`.readLine()
                    while (inputLine != null) {
                        response.append(inputLine)
                        inputLine = `in`.readLine()
                    }
                    `in`.close()

                    responseBody = response.toString()
                }
            } finally {
                connection.disconnect()
            }
        } catch (e: Exception) {

            // On any failure the exception message becomes the body, and responseCode keeps
            // whatever value it had, -1 if no status was read.
            responseBody = e.message
        }

        return null
    }

    override fun onPostExecute(o: Any?) {
        super.onPostExecute(o)
        val authResult = parseResponse(responseBody,responseCode)
        listener.onProgress(authResult,responseCode)
    }

    /**
     * Returns a default AuthResult when the body is null or is not JSON. Otherwise the mode is
     * Authentication whatever the status, and success is set only for code 200.
     */
    private fun parseResponse(body: String?, code: Int): AuthResult {
        val result = AuthResult()

        if (body == null) {
            return result
        }
        var jsonObj: JSONObject? = null

        try {
            jsonObj = JSONObject(body)
        } catch (e: Exception) {
            e.printStackTrace()
            return result
        }
        if(jsonObj.has("admin.norrilin.net/ozone")) {
            // Only the strings "true" or "t" turn ozone on, and any other value sets it false both
            // in the singleton and in the result.
            val ozone = jsonObj.getString("admin.norrilin.net/ozone") == "true"|| jsonObj.getString("admin.norrilin.net/ozone") == "t"
            SdkConfig.getInstance().legacySettings.ozone = ozone
            result.ozone = ozone
        }

        SdkConfig.getInstance().legacySettings.mode =  ProcessingMode.Authentication
        result.mode = ProcessingMode.Authentication
        // A JSON error body with a non-200 code still sets the mode but leaves success and
        // authorized untouched.
        if (code == 200) {
            SdkConfig.getInstance().legacySettings.success = true
            SdkConfig.getInstance().legacySettings.authorized = true
            result.success = true
        }

        return result
    }

}
