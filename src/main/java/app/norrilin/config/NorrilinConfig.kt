/*
 * Starts the SDK by building the SdkConfig singleton, from an XML asset or a token, and then
 * running the authorization task. If that succeeds, it starts every supplied session and gathers
 * their results into one callback. The initialized flag blocks a second start until the current
 * run reaches a final outcome. That outcome can be invalid endpoints, any thrown error, a failed
 * authorization, an empty session list, or every session having reported. Each of those paths
 * clears the flag so that start can be called again.
 */
package app.norrilin.config

import android.content.Context
import android.os.AsyncTask
import android.os.Build
import app.capture.model.ResultInfo
import app.capture.model.SdkConfig
import com.norrilin.acuantcommon.exception.NorrilinException
import java.io.IOException
import java.io.InputStream
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import org.xmlpull.v1.XmlPullParserFactory

class NorrilinConfig() {

    companion object ConfigLoader {
        /**
         * Set when a start begins and cleared on every final outcome, so while it is true the
         * start calls return null.
         */
        private var initialized = false

        /**
         * Delegates to startWithConfig without a token.
         */
        @Throws(NorrilinException::class)
        fun start(
            assetFileName: String?,
            context: Context,
            sessions: List<SessionStarter>?,
            listener: ResultListener?
        ): AsyncTask<*, *, *>? = startWithConfig(assetFileName,context,sessions,listener)



        /**
         * Returns the running validation task, or null when a start is already underway or the
         * endpoints are invalid. Any failure clears initialized and is rethrown as
         * NorrilinException.
         */
        @Throws(NorrilinException::class)
        fun startWithConfig(
            assetFileName: String? = null,
            context: Context,
            sessions: List<SessionStarter>? = null,
            listener: ResultListener? = null,
            token: String? = null
        ): AsyncTask<*, *, *>? {
            return try {
                if (!initialized) {
                    initialized = true
                    // The asset is parsed only when no singleton exists yet. When one already
                    // exists, a given token is loaded into it instead, and the asset is ignored.
                    if (SdkConfig.getInstance() == null && assetFileName != null) {
                        context.assets.open(assetFileName).use { inputStream ->
                            parseConfig(inputStream, token)
                        }
                    } else if (token != null && SdkConfig.getInstance() != null) {
                        SdkConfig.loadToken(token)
                    }

                    if (SdkConfig.getInstance().endpointsValid) {
                        val task =
                            AcasAuthTask(SdkConfig.getInstance(), ValidationCallback(listener, sessions, context))
                        // On API 11 and later the task runs on the shared thread pool rather than
                        // the default executor.
                        if (Build.VERSION.SDK_INT >= 11) {
                            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
                        } else {
                            task.execute()
                        }
                        task
                    } else {
                        // Invalid endpoints end the run with code -3, and null is returned so no
                        // task is running.
                        initialized = false
                        listener?.onResults(listOf(ResultInfo(-3, "Invalid/unapproved endpoint")))
                        null
                    }

                } else null
            } catch (e: IOException) {
                // Each failure resets the flag before rethrowing, so a later start can try again.
                initialized = false
                throw NorrilinException("Could not retrieve config")
            } catch (e: XmlPullParserException) {
                initialized = false
                throw NorrilinException("Could not parse config")
            } catch (e: Exception) {
                initialized = false
                e.printStackTrace()
                throw NorrilinException("Could not initialize")
            }

        }

        /**
         * Reads in the XML config file to set up the SDK
         *
         * @param input A byte stream of the config file
         * @throws XmlPullParserException error getting parse state
         * @throws IOException error reading input stream
         */
        internal fun parseConfig(input: InputStream, token: String?) {
            // The pull parser walks the XML events in document order, and each text value is
            // stored under the most recent start tag.
            val pullParserFactory = XmlPullParserFactory.newInstance()
            val parser = pullParserFactory.newPullParser()

            parser.setInput(input, null)

            var subscription: String? = null
            var frmEndpoint: String? = null
            var assureIdEndpoint: String? = null
            var medEndpoint: String? = null
            var passiveLivenessEndpoint: String? = null
            var acasEndpoint: String? = null
            var ozoneEndpoint: String? = null
            var norrilinUsername: String? = null
            var norrilinPassword: String? = null

            var event = parser.eventType
            var tag = ""
            while (event != XmlPullParser.END_DOCUMENT) {
                when (event) {
                    XmlPullParser.START_TAG -> tag = parser.name
                    // Clearing the tag at each end tag stops whitespace between elements from
                    // overwriting a value. For example, <acas_endpoint>v</acas_endpoint> sets
                    // acasEndpoint to v, and the newline after it is ignored.
                    XmlPullParser.END_TAG -> tag = ""
                    XmlPullParser.TEXT -> {
                        // Unknown tags are skipped. When a tag appears twice the later text wins,
                        // and a missing tag leaves its value null.
                        when (tag) {
                            "frm_endpoint" -> frmEndpoint = parser.text
                            "norrilin_subscription" -> subscription = parser.text
                            "assureid_endpoint" -> assureIdEndpoint = parser.text
                            "med_endpoint" -> medEndpoint = parser.text
                            "passive_liveness_endpoint" -> passiveLivenessEndpoint = parser.text
                            "acas_endpoint" -> acasEndpoint = parser.text
                            "ozone_endpoint" -> ozoneEndpoint = parser.text
                            "norrilin_username" -> norrilinUsername = parser.text
                            "norrilin_password" -> norrilinPassword = parser.text
                        }
                    }
                }
                event = parser.next()
            }
            // Without a token the config file's username and password are used; with one, the
            // token replaces those credentials.
            if (token ==null) {
                SdkConfig.init(
                    norrilinUsername,
                    norrilinPassword,
                    subscription,
                    frmEndpoint,
                    assureIdEndpoint,
                    medEndpoint,
                    passiveLivenessEndpoint,
                    acasEndpoint,
                    ozoneEndpoint
                );
            } else {
                SdkConfig.initWithSubscription(
                    token,
                    subscription,
                    frmEndpoint,
                    assureIdEndpoint,
                    medEndpoint,
                    passiveLivenessEndpoint,
                    acasEndpoint,
                    ozoneEndpoint
                )
            }
        }
        /**
         * Receives the authorization outcome and, on success, starts the sessions and reports
         * their combined results to the caller's listener.
         */
        private class ValidationCallback(
            private val listener : ResultListener?,
            private val sessions : List<SessionStarter>?,
            private val context : Context)
            : ProgressListener {
            override fun onProgress(result: AuthResult, responseCode: Int) {
                // Any non-200 status, including -1 from a failed request, is reported as invalid
                // credentials with code -1.
                if (responseCode != 200) {
                    initialized = false
                    listener?.onResults(listOf(ResultInfo(-1, "Invalid credentials")))
                } else {
                    // The AuthResult is stored as scanSettings before any session starts, so the
                    // sessions can read it.
                    SdkConfig.getInstance().scanSettings = result
                    // With nothing to start, the run ends at once with onEmpty.
                    if (sessions.isNullOrEmpty()) {
                        initialized = false
                        listener?.onEmpty()
                    } else {
                        // Completion is detected by count, so each session is expected to report
                        // exactly once, through either onEmpty or onResults.
                        var counter = 0

                        val ret : MutableList<ResultInfo> = ArrayList()
                        for (session in sessions) {

                            session.start(SdkConfig.getInstance(),context,object : ResultListener {
                                override fun onEmpty() {
                                    // The counter and the list are updated under the lock on ret
                                    // because sessions may report from different threads.
                                    synchronized(ret) {
                                        counter++
                                        if (counter == sessions.size) {
                                            if (ret.isNotEmpty()) {
                                                initialized = false
                                                listener?.onResults(ret)
                                            } else {
                                                initialized = false
                                                listener?.onEmpty()
                                            }
                                        }
                                    }
                                }

                                override fun onResults(v: List<ResultInfo>) {
                                    synchronized(ret) {
                                        counter++
                                        ret.addAll(v)
                                        // The last report always goes through onResults here, even
                                        // when the gathered list is empty.
                                        if (counter == sessions.size) {
                                            initialized = false
                                            listener?.onResults(ret)
                                        }
                                    }
                                }

                            })
                        }
                    }
                }
            }
        }
    }
}
