/*
 * Gathers unrelated helpers in one class that implements several callback interfaces: a Glide
 * transcoder that passes resources through, a task continuation that filters Bundles, a colour
 * parser and a component provider, plus a logcat dumper, a card padding updater and
 * Crashlytics-tagged logging. The class keeps no fields, so the six shared companion instances
 * behave alike and any of them can serve any role. Each logging call goes through isLoggable,
 * which lets info-level and higher messages through unconditionally.
 */
package app.diagnostics

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import com.google.firebase.components.ComponentContainer
import androidx.cardview.widget.CardView
import com.fenvano.baseapp.ui.rate_us.feedback.FeedbackActivity
import com.google.android.gms.internal.measurement.CardHolder
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar
import java.io.BufferedReader
import java.io.File
import java.io.IOException
import java.io.InputStreamReader
import com.google.android.gms.tasks.Tasks
import kotlin.math.ceil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import l0.CardDrawable
import l0.RoundRectHelper
import com.google.android.gms.tasks.Task as ResultTask
import l8.TaskContinuation
import pd.Callback
import r1.MigrationApi
import r1.Producer
import v9.ComponentProvider
import com.bumptech.glide.load.Options
import y3.ColorParser
import z3.ParseException
import z3.TokenReader
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder

class DiagnosticsUtils() : ResourceTranscoder<Any, Any>, TaskContinuation, Callback, ComponentProvider,
    ColorParser {

    constructor(variant: Int) : this()

    companion object {
        @JvmField
        val primary = DiagnosticsUtils()

        @JvmField
        val secondary = DiagnosticsUtils()

        @JvmField
        val tertiary = DiagnosticsUtils()

        @JvmField
        val quaternary = DiagnosticsUtils()

        @JvmField
        val quinary = DiagnosticsUtils()

        @JvmField
        val senary = DiagnosticsUtils()

        /**
         * Hands the list to the api, then runs every collected clean-up step.
         * The first failure is rethrown with the later ones attached as suppressed.
         */
        @JvmStatic
        suspend fun invokeAll(owner: DiagnosticsUtils, list: List<Any>, api: MigrationApi) {
            // The empty list travels inside the Producer so update can register clean-up steps;
            // they run only after update returns, so if update throws, none of them run.
            val cleanUps = ArrayList<suspend () -> Unit>()
            api.update(Producer(list, cleanUps, null))
            var failure: Throwable? = null
            for (element in cleanUps) {

                try {
                    element()
                } catch (e: Throwable) {
                    // Example: with three steps where the first and third throw, the second still
                    // runs, the first exception is thrown at the end, and the third is attached to
                    // it as suppressed.
                    val first = failure
                    if (first == null) {
                        failure = e
                    } else {
                        first.addSuppressed(e)
                    }
                }

            }

            failure?.let { throw it }
        }
    }

    suspend fun dumpLogcat(activity: FeedbackActivity) {
        with(activity) {
            val stdOutput = StringBuilder()
            try {
                // logcat with -d prints the buffered log and exits, so the read loop below reaches
                // end of stream instead of waiting for new entries.
                val process = withContext(Dispatchers.IO) {
                    Runtime.getRuntime().exec(arrayOf("logcat", "-d"))
                }
                val bufferedReader = BufferedReader(
                    InputStreamReader(process.inputStream)
                )
                var line: String?
                try {
                    // Each line is read on the IO dispatcher because readLine blocks; the
                    // assignment inside the condition lets the loop test and the append use the
                    // same value.
                    while (withContext(Dispatchers.IO) { bufferedReader.readLine() }
                            .also { line = it } != null
                    ) {
                        stdOutput.append(line).append("\n")
                    }
                } finally {
                    // Runs even when reading fails, so the stream is closed and the child process
                    // is ended before any exception reaches the IOException handler.
                    bufferedReader.close()
                    process.destroy()
                }

                // Overwrites any earlier dump in the activity's cache directory; on IOException
                // the trace is printed and the file may be left unwritten.
                val file = File(this.cacheDir, "log.txt")
                file.writeText(stdOutput.toString())
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    override fun extractResult(result: Any?): ResultTask<*> {
        // A null result yields a completed task holding null.
        val bundle = result as Bundle?
        // Bundles carrying a messenger are not handed on
        return Tasks.forResult(
            if (bundle != null && bundle.containsKey("google.messenger")) null else bundle
        )
    }

    override fun getComponents(container: ComponentContainer): Any {
        // Delegates to the registrar's lambda so this object can be passed where a component
        // factory is expected.
        return AnalyticsConnectorRegistrar.`_lambda$getComponents$0`(container)
    }

    override fun transcode(resource: Resource<Any>, options: Options): Resource<Any> {

        // Passes the resource through unchanged, so the output is the same object as the input.
        return resource
    }

    @Throws(ParseException::class)
    override fun parse(reader: TokenReader, scale: Float): Any {
        // Token code 1 opens an array, 7 is a number
        val isArray = reader.peekToken() == 1
        if (isArray) {
            reader.beginArray()
        }
        // Reads three numbers in order as red, green and blue; a fourth number, when present, is
        // alpha, otherwise alpha defaults to full opacity.
        var red = reader.nextDouble()
        var green = reader.nextDouble()
        var blue = reader.nextDouble()
        var alpha = if (reader.peekToken() == 7) {
            reader.nextDouble()
        } else {
            1.0
        }
        if (isArray) {
            reader.endArray()
        }
        // Components given in the 0..1 range are scaled to 0..255
        if (red <= 1.0 && green <= 1.0 && blue <= 1.0) {
            red *= 255.0
            green *= 255.0
            blue *= 255.0
            if (alpha <= 1.0) {
                alpha *= 255.0
            }
        }
        return Color.argb(alpha.toInt(), red.toInt(), green.toInt(), blue.toInt())
    }

    fun updateRadius(
        cardHolder: CardHolder, radius: Float
    ) {
        val drawable = cardHolder.background as CardDrawable
        val useCompatPadding = (cardHolder.cardView as CardView).useCompatPadding
        val overlap = cardHolder.overlapsCorners()
        // The drawable is touched only when the radius, compat padding or corner overlap changed,
        // so repeated calls with the same values cause no bounds update or redraw.
        if (radius != drawable.radius || drawable.compatPadding != useCompatPadding || drawable.cornerOverlap != overlap) {
            drawable.radius = radius
            drawable.compatPadding = useCompatPadding
            drawable.cornerOverlap = overlap
            drawable.updateBounds(null)
            drawable.invalidateSelf()
        }

        if (!(cardHolder.cardView as CardView).useCompatPadding) {
            cardHolder.applyPadding(0, 0, 0, 0)
        } else {
            val current = cardHolder.background as CardDrawable
            val radius1 = current.radius
            val inset = current.inset
            // With compat padding the card pads itself by the shadow extents, rounded up; for
            // example, a horizontal extent of 3.2 gives 4 pixels on the left and right.
            val hPad = ceil(
                RoundRectHelper.horizontal(
                    radius1, inset, cardHolder.overlapsCorners()
                ).toDouble()
            ).toInt()
            val vPad = ceil(
                RoundRectHelper.vertical(
                    radius1, inset, cardHolder.overlapsCorners()
                ).toDouble()
            ).toInt()
            cardHolder.applyPadding(hPad, vPad, hPad, vPad)
        }

    }

    fun isLoggable(priority: Int): Boolean {

        // Priority 4 (INFO) and above always passes; DEBUG and VERBOSE depend on the log level set
        // for the Crashlytics tag.
        return priority >= 4 || Log.isLoggable("FirebaseCrashlytics", priority)
    }

    fun logWarning(
        msg: String?,
        tr: Exception?
    ) {

        if (isLoggable(5)) {

            Log.w("FirebaseCrashlytics", msg, tr)
        }

    }

    fun logDebug(
        msg: String?
    ) {
        if (isLoggable(3)) {

            Log.d("FirebaseCrashlytics", msg, null)
        }
    }

    fun logVerbose(
        msg: String?
    ) {

        if (isLoggable(2)) {

            Log.v("FirebaseCrashlytics", msg, null)
        }
    }

}
