/*
 * Maps one callback object onto several interfaces, with the kind field picking the behaviour
 * wherever a method has more than one. transfer runs a value through one of six curves for kinds
 * 21–26 and returns it unchanged for any other kind. onComplete only logs for kind 19 and
 * otherwise stores a review handle or logs the failure. apply reads transport contexts from a
 * SQLite database, onActivityResult forwards to MainActivity, and onResult chains a successful
 * flow into a paywall-products request; these three ignore kind.
 */
package app.dispatch

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.util.Base64
import android.util.Log
import app.billing.state.PaywallState
import app.color.ColorCurves
import app.color.TransferFunction
import app.events.ListenerEvent
import com.google.android.datatransport.runtime.util.PriorityMapping
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.google.android.play.core.review.ReviewInfo
import app.storage.DbFunction
import app.tasks.CompletionListener
import app.tasks.TaskResult
import com.google.android.datatransport.runtime.TransportContext
import com.selnodex.Selnodex
import com.selnodex.models.SelnodexFlow
import com.selnodex.utils.SelnodexResult
import com.selnodex.utils.ResultCallback
import app.billing.state.ReviewPromptState
import com.velvatro.android.MainActivity
import java.util.ArrayList

class CallbackAdapter(
  val kind: Int
) : DbFunction, ResultCallback<SelnodexResult<SelnodexFlow>>, ActivityResultCallback<Any?>, CompletionListener, TransferFunction, ListenerEvent {

  /**
   * Kinds 21 and 22 are piecewise curves, linear near zero and a power law above a threshold. Both
   * work on |x| and restore the sign with copySign, so negative input mirrors positive input.
   */
  override fun transfer(x: Double): Double {
    return when (kind) {
      // Worked example: x = -0.5 is above the threshold, so (0.5^0.41667 − 0.05213) / 0.94787 ≈
      // (0.7492 − 0.0521) / 0.9479 ≈ 0.7354, which is returned as −0.7354.
      21 -> {
        val magnitude = if (x < 0.0) -x else x
        Math.copySign(
          if (magnitude >= 0.0031308049535603718)
            (Math.pow(magnitude, 0.4166666666666667) - 0.05213270142180095) / 0.9478672985781991
          else
            magnitude / 0.07739938080495357,
          x
        )
      }
      // Inverse of kind 21: 0.7354 gives (0.94787·0.7354 + 0.05213)^2.4 ≈ 0.7492^2.4 ≈ 0.5. The
      // linear parts also invert each other, since 0.04045·0.07740 ≈ 0.00313, which is kind 21's
      // threshold.
      22 -> {
        val magnitude = if (x < 0.0) -x else x
        Math.copySign(
          if (magnitude >= 0.04045)
            Math.pow(0.9478672985781991 * magnitude + 0.05213270142180095, 2.4)
          else
            magnitude * 0.07739938080495357,
          x
        )
      }
      // Kinds 23–26 delegate to ColorCurves with one of two fixed parameter sets; any other kind
      // falls to the identity branch.
      23 -> ColorCurves.encode(ColorCurves.standardParams, x)
      24 -> ColorCurves.decode(ColorCurves.standardParams, x)
      25 -> ColorCurves.encodeExtended(ColorCurves.extendedParams, x)
      26 -> ColorCurves.decodeExtended(ColorCurves.extendedParams, x)
      else -> x
    }
  }

  /**
   * Input must be a SQLiteDatabase, otherwise the cast throws. The join with events keeps only
   * contexts that have at least one event row, and DISTINCT returns each such context once. The
   * result is an ArrayList of built TransportContext objects, empty when nothing matches.
   */
  override fun apply(input: Any?): Any? {
    val cursor: Cursor = (input as SQLiteDatabase).rawQuery(
      "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
      arrayOf<String>()
    )
    try {
      val arrayList = ArrayList<Any?>()
      while (cursor.moveToNext()) {
        val builder = TransportContext.builder()
        builder.setBackendName(cursor.getString(1))
        // Priority is stored as an int and mapped back to an enum value through PriorityMapping.
        builder.setPriority(PriorityMapping.valueOf(cursor.getInt(2)))
        val extras: String? = cursor.getString(3)
        // Extras are stored as Base64 text and decoded with default flags. A NULL column stays
        // null rather than becoming an empty array.
        builder.setExtras(if (extras == null) null else Base64.decode(extras, 0))
        arrayList.add(builder.build())
      }
      return arrayList
    } finally {
      cursor.close()
    }
  }

  /**
   * Kind 19 only logs, whatever the task outcome. Every other kind stores the task value, cast to
   * ReviewInfo, in ReviewPromptState on success and logs the failure otherwise.
   */
  override fun onComplete(task: TaskResult) {
    when (kind) {
      19 -> {
        Log.i("ReviewManager", "review flow finished")
      }
      else -> {
        if (task.isSuccessful()) {
          ReviewPromptState.reviewInfo = task.value() as ReviewInfo
        } else {
          Log.i("ReviewManager", "warm failed (will retry at disconnect): " + task.failure())
        }
      }
    }
  }

  override fun invoke(listener: Any?) {
    // The listener callbacks for all event kinds handled here have empty bodies.
    listener as PlayerListener
  }

  override fun onActivityResult(result: Any?) {
    MainActivity.handleLaunchResult(result as ActivityResult)
  }

  /**
   * On success the flow is passed to a DelegatingCallback of kind 8 to fetch its paywall products.
   * On error the stored flow configuration is cleared, and the log message says the built-in
   * paywall is used instead.
   */
  override fun onResult(selnodexResult: SelnodexResult<SelnodexFlow>) {
    when (selnodexResult) {
      is SelnodexResult.Success -> {
        val flow = selnodexResult.value
        Selnodex.getPaywallProducts(flow, DelegatingCallback(8, flow))
      }
      is SelnodexResult.Error -> {
        PaywallState.flowConfiguration = null
        Log.i("SelnodexService", "paywall unavailable, using the built-in one: " + selnodexResult.error.message)
      }
    }
  }
}
