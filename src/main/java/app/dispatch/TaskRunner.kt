/*
 * Runs one of many small deferred jobs, chosen by taskId, against a target object that each branch
 * casts to the type it needs. The jobs cover process lifecycle dispatch, stepping spring
 * animations by one frame, loading emoji font metadata, folding queued keyboard commands,
 * releasing video surfaces, and diffing content-capture node ids. Each branch reads and mutates
 * only its target's fields. The countdown and font branches take the target's lock around shared
 * fields, and the animation branch reposts itself through the Choreographer while animations
 * remain.
 */
package app.dispatch

import android.animation.ValueAnimator
import android.os.Build
import android.os.ParcelFileDescriptor
import android.os.SystemClock
import android.os.Trace
import android.view.Choreographer
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import app.activity.ActivityHost
import app.activity.DeferredRunnable
import app.anim.FrameAnimator
import app.anim.FrameTick
import app.anim.SpringMotion
import app.capture.CaptureEvent
import app.capture.CaptureEventType
import app.capture.ContentCaptureTracker
import app.compose.AccessibilityBridge
import app.compose.DeferredWork
import app.data.MultiKindHolder
import app.emoji.FontMetadataLoader
import app.events.EventLoop
import app.input.InputCommand
import app.input.TextInputSession
import app.io.BufferUtils
import androidx.compose.ui.platform.SoftwareKeyboardController
import app.overlay.OverlayEntry
import app.player.IdleTracker
import app.player.PlayerState
import app.render.Refresher
import app.selection.SelectionController
import app.sheet.SettleTracker
import app.sync.RefCounter
import app.task.CountdownTask
import app.textfield.DropdownIconDelegate
import app.textfield.IconAnimator
import androidx.core.graphics.TypefaceCompat
import app.ui.EmojiMetadataRepo
import app.ui.render.RegionHolder
import app.ui2.ExceptionFactory
import app.video.SurfaceHolderView
import com.selnodex.internal.utils.LifecycleManager
import com.selnodex.ui.internal.cache.CacheCleanupService
import com.google.android.material.button.MaterialButton
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.textfield.TextInputLayout
import com.velvatro.android.MainActivity
import com.velvatro.android.TunnelVpnService

/**
 * taskId and target must agree: a target of the wrong type makes the branch's cast throw
 * ClassCastException. Any id without its own branch, including out-of-range ones, treats target as
 * a TextInputLayout.
 */
class TaskRunner(
  val taskId: Int,
  val target: Any?
) : Runnable {

  /**
   * Under the task lock, a closed task is left untouched. Otherwise the count is decremented and
   * only the step that reaches exactly zero finishes the task. Example: 2 becomes 1 and returns, 1
   * becomes 0 and finishes, and 0 becomes −1 and fails with IllegalStateException.
   */
  private fun countDown() {
    val task = target as CountdownTask
    synchronized(task.lock) {
      if (!task.closed) {
        task.remaining -= 1L
        val remaining = task.remaining
        if (remaining > 0L) {
          return
        }
        if (remaining < 0L) {
          task.fail(IllegalStateException())
          return
        }
        task.finish()
      }
    }
  }

  override fun run() {
    when (taskId) {
      0 -> {
        val collector = target as ViewTask
        // Sends event 1028 stamped with the collector's current event time, with
        // CallbackAdapter(0) as the ListenerEvent, whose invoke only casts each listener. The
        // listeners are released afterwards.
        collector.sendEvent(collector.currentEventTime(), 1028, CallbackAdapter(0))
        collector.listeners.release()
      }
      1 -> {
        val repo = target as EmojiMetadataRepo
        (repo.dispatcher as EventLoop).post(DelegatingCallback(7, repo))
      }
      2 -> {
        MainActivity.onDeferredUpdate(target as MainActivity)
      }
      3 -> {
        TunnelVpnService.closeDescriptor(target as ParcelFileDescriptor)
      }
      4 -> {
        TunnelVpnService.runDeferred(target as TunnelVpnService)
      }
      5 -> {
        val owner = target as ProcessLifecycleOwner
        val registry = owner.registry
        // ON_PAUSE goes out only when no activity is resumed, and ON_STOP only when none is
        // started and a pause has already been sent, so STOP never precedes PAUSE. Example:
        // resumed 0 and started 1 sends only ON_PAUSE.
        if (owner.resumedCounter == 0) {
          owner.pauseSent = true
          registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        }
        if (owner.startedCounter == 0 && owner.pauseSent) {
          registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
          owner.stopSent = true
        }
      }
      6 -> {
        // Advances every scheduled spring animation by one frame.
        val handler = (target as FrameAnimator).owner.handler as FrameAnimator
        // frameTime feeds the step size and currentTime the delayed-start check; both are uptime
        // milliseconds.
        val frameTime = SystemClock.uptimeMillis()
        val callbacks = handler.callbacks
        val currentTime = SystemClock.uptimeMillis()
        var i = 0
        // Finished animations null their slot instead of being removed, so indices stay valid
        // while looping; the list is compacted after the loop.
        while (i < callbacks.size) {
          val animation = callbacks[i] as SpringMotion?
          i++
          if (animation != null) {
            val delayedStartTimes = handler.delayedStartTimes
            val startTime = delayedStartTimes.get(animation) as Long?
            if (startTime != null) {
              // A delayed animation is skipped while its start time is not yet in the past.
              // Example: start 1000 at current 1000 is skipped, and at 1001 the entry is removed
              // and the animation steps.
              if (startTime >= currentTime) {
                continue
              }
              delayedStartTimes.remove(animation)
            }
            val lastFrameTime = animation.lastFrameTime
            // A zero lastFrameTime marks the first frame: only the time is recorded and the
            // current value applied, with no physics step.
            if (lastFrameTime == 0L) {
              animation.lastFrameTime = frameTime
              animation.applyValue(animation.value)
            } else {
              animation.lastFrameTime = frameTime
              val durationScale = SpringMotion.handler().durationScale
              // Elapsed time is divided by the duration scale, so 16 ms at scale 0.5 becomes 32
              // ms. A zero scale uses Int.MAX_VALUE milliseconds instead of dividing.
              val deltaT = if (durationScale == 0.0f) 2147483647L else ((frameTime - lastFrameTime) / durationScale).toLong()
              val finished: Boolean
              // An end request applies any pending target, snaps to the final position with zero
              // velocity and finishes. Float.MAX_VALUE in pendingPosition means no pending target.
              if (animation.endRequested) {
                val pending = animation.pendingPosition
                if (pending != Float.MAX_VALUE) {
                  animation.spring.finalPosition = pending.toDouble()
                  animation.pendingPosition = Float.MAX_VALUE
                }
                animation.value = animation.spring.finalPosition.toFloat()
                animation.velocity = 0.0f
                animation.endRequested = false
                finished = true
              } else {
                if (animation.pendingPosition != Float.MAX_VALUE) {
                  // Run half the step towards the old target, then the rest towards the pending one.
                  val halfDelta = deltaT / 2L
                  val midState = animation.spring.update(animation.value.toDouble(), animation.velocity.toDouble(), halfDelta)
                  val spring = animation.spring
                  spring.finalPosition = animation.pendingPosition.toDouble()
                  animation.pendingPosition = Float.MAX_VALUE
                  val endState = spring.update(midState.value.toDouble(), midState.velocity.toDouble(), halfDelta)
                  animation.value = endState.value
                  animation.velocity = endState.velocity
                } else {
                  val state = animation.spring.update(animation.value.toDouble(), animation.velocity.toDouble(), deltaT)
                  animation.value = state.value
                  animation.velocity = state.velocity
                }
                // Keeps the value within the finite float range before the threshold test.
                animation.value = Math.max(animation.value, -Float.MAX_VALUE)
                animation.value = Math.min(animation.value, Float.MAX_VALUE)
                val value = animation.value
                val velocity = animation.velocity
                val spring = animation.spring
                // Settled only when both |velocity| is below velocityThreshold and the distance to
                // finalPosition is below valueThreshold. A settled animation is snapped exactly
                // onto the target with zero velocity.
                if (!(Math.abs(velocity) < spring.velocityThreshold) || !(Math.abs(value - spring.finalPosition.toFloat()) < spring.valueThreshold)) {
                  finished = false
                } else {
                  animation.value = animation.spring.finalPosition.toFloat()
                  animation.velocity = 0.0f
                  finished = true
                }
              }
              animation.value = Math.min(animation.value, Float.MAX_VALUE)
              animation.value = Math.max(animation.value, -Float.MAX_VALUE)
              animation.applyValue(animation.value)
              // A finished animation stops running and leaves the delay map. Its slot is nulled
              // with listDirty set for compaction, and lastFrameTime is reset to 0 so a restart
              // takes the first-frame path.
              if (finished) {
                val endListeners = animation.endListeners
                animation.running = false
                val animationHandler = SpringMotion.handler()
                animationHandler.delayedStartTimes.remove(animation)
                val handlerCallbacks = animationHandler.callbacks
                val index = handlerCallbacks.indexOf(animation)
                if (index >= 0) {
                  handlerCallbacks[index] = null
                  animationHandler.listDirty = true
                }
                animation.lastFrameTime = 0L
                for (j in 0 until endListeners.size) {
                  if (endListeners[j] != null) {
                    throw ExceptionFactory.create(j, endListeners)
                  }
                }
                for (j in endListeners.size - 1 downTo 0) {
                  if (endListeners[j] == null) {
                    endListeners.removeAt(j)
                  }
                }
              }
            }
          }
        }
        // Compaction walks backwards so removeAt never shifts entries not yet visited. When no
        // animations remain on API 33+, the duration-scale listener is unregistered and its holder
        // cleared.
        if (handler.listDirty) {
          for (j in callbacks.size - 1 downTo 0) {
            if (callbacks[j] == null) {
              callbacks.removeAt(j)
            }
          }
          if (callbacks.size == 0 && Build.VERSION.SDK_INT >= 33) {
            val scaleListenerHolder = handler.scaleListenerHolder
            ValueAnimator.unregisterDurationScaleChangeListener(scaleListenerHolder.value as ValueAnimator.DurationScaleChangeListener)
            scaleListenerHolder.value = null
          }
          handler.listDirty = false
        }
        // A new frame callback is posted only while animations remain, so the loop stops once all
        // have finished.
        if (callbacks.size > 0) {
          (handler.frameScheduler.choreographer as Choreographer).postFrameCallback(FrameTick(handler.frameCallback, 0))
        }
      }
      7 -> {
        val tracker = target as IdleTracker
        // At 300000 ms of idle time or more (five minutes), the player state is marked expired and
        // the counter restarts from zero.
        if (tracker.idleMillis >= 300000L) {
          (tracker.owner.state as PlayerState).expired = true
          tracker.idleMillis = 0L
        }
      }
      8 -> {
        val deferred = target as DeferredRunnable
        val pending = deferred.pending
        // The pending runnable runs at most once; it is cleared only after run returns, so if run
        // throws it stays set.
        if (pending != null) {
          pending.run()
          deferred.pending = null
        }
      }
      9 -> {
        ActivityHost.runPending(target as ActivityHost)
      }
      10 -> {
        val loader = target as FontMetadataLoader
        // A null callback means nobody is waiting any more, so the fetch is skipped entirely.
        synchronized(loader.lock) {
          if (loader.callback == null) {
            return
          }
        }
        try {
          val font = loader.fetchFont()
          val resultCode = font.resultCode
          if (resultCode == 2) {
            synchronized(loader.lock) {}
          }
          // Any non-zero result code aborts with a RuntimeException carrying the code, which the
          // catch below reports through onFailed.
          if (resultCode != 0) {
            throw RuntimeException("fetchFonts result is not OK. ($resultCode)")
          }
          val repo: EmojiMetadataRepo = try {
            // Each Trace section is ended in a finally, so begin and end calls stay balanced even
            // when building the typeface or the repo throws.
            Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
            val context = loader.context
            val fonts = arrayOf(font)
            Trace.beginSection("TypefaceCompat.createFromFontInfo")
            val typeface = try {
              TypefaceCompat.createFromFontInfo(context, null, fonts, 0)
            } finally {
              Trace.endSection()
            }
            val buffer = BufferUtils.mapFile(loader.context, font.uri)
            // The repo needs both the typeface and the mapped metadata buffer; a missing one fails
            // the whole load.
            if (buffer == null || typeface == null) {
              throw RuntimeException("Unable to open file.")
            }
            Trace.beginSection("EmojiCompat.MetadataRepo.create")
            try {
              EmojiMetadataRepo(typeface, BufferUtils.readMetadata(buffer))
            } finally {
              Trace.endSection()
            }
          } finally {
            Trace.endSection()
          }
          // The callback is read again under the lock, so a callback cleared meanwhile is not
          // called. If onLoaded throws, the catch reports that error through onFailed; cleanUp
          // runs on both paths.
          synchronized(loader.lock) {
            loader.callback?.onLoaded(repo)
          }
          loader.cleanUp()
        } catch (e: Throwable) {
          synchronized(loader.lock) {
            loader.callback?.onFailed(e)
          }
          loader.cleanUp()
        }
      }
      11 -> {
        LifecycleManager.a(target as LifecycleManager)
      }
      12 -> {
        CacheCleanupService.a(target as CacheCleanupService)
      }
      13 -> {
        (target as RegionHolder).update()
      }
      14 -> {
        countDown()
      }
      15 -> {
        (target as MaterialButton).b()
      }
      16 -> {
        val session = target as TextInputSession
        val imeHelper = session.imeHelper
        // pendingFrame is cleared first so new commands can schedule another frame.
        session.pendingFrame = null
        val commands = session.commands
        val view = session.view
        // When another view holding focus is a text editor, the queued commands are dropped
        // without touching the keyboard.
        if (!view.isFocused) {
          val focused = view.rootView.findFocus()
          if (focused != null && focused.onCheckIsTextEditor()) {
            commands.clear()
            return
          }
        }
        // Folds the queued commands; a later start/stop overrides earlier keyboard requests.
        val items = commands.items
        val size = commands.size
        var restartInput: Boolean? = null
        var showKeyboard: Boolean? = null
        // Ordinal 0 sets both flags true and ordinal 1 sets both false. Ordinals 2 and 3 only set
        // showKeyboard, to whether the command is ShowKeyboard, and are ignored after an ordinal-1
        // command. Example: ordinals 0, 1, 2 end with both flags false.
        for (i in 0 until size) {
          val command = items[i] as InputCommand
          when (command.ordinal) {
            0 -> {
              restartInput = true
              showKeyboard = restartInput
            }
            1 -> {
              restartInput = false
              showKeyboard = restartInput
            }
            2, 3 -> {
              if (restartInput != false) {
                showKeyboard = command == InputCommand.ShowKeyboard
              }
            }
            else -> throw NoWhenBranchMatchedException()
          }
        }
        commands.clear()
        // Order matters: a restart to true happens before showing the keyboard, while with
        // restartInput false the keyboard is hidden first and the restart follows.
        if (restartInput == true) {
          ((imeHelper.second as Lazy<*>).value as InputMethodManager).restartInput(imeHelper.first as View)
        }
        if (showKeyboard != null) {
          if (showKeyboard) {
            ((imeHelper.third as MultiKindHolder).value as SoftwareKeyboardController).show()
          } else {
            ((imeHelper.third as MultiKindHolder).value as SoftwareKeyboardController).hide()
          }
        }
        if (restartInput == false) {
          ((imeHelper.second as Lazy<*>).value as InputMethodManager).restartInput(imeHelper.first as View)
        }
      }
      17 -> {
        (target as Refresher).refresh()
      }
      18 -> {
        (target as CarouselLayoutManager).m0()
      }
      19 -> {
        val counter = target as RefCounter
        // Reaching zero completes the counter. Going below zero throws with the negative count,
        // for example a count of 0 becomes −1 and throws "-1".
        val remaining = counter.count - 1
        counter.count = remaining
        if (remaining <= 0) {
          if (remaining < 0) {
            throw IllegalStateException(counter.count.toString())
          }
          counter.completion.complete()
        }
      }
      20 -> {
        val actionMode = (target as SelectionController).actionMode
        if (actionMode != null) {
          actionMode.finish()
        }
      }
      21 -> {
        val holder = target as SurfaceHolderView
        val surface = holder.surface
        if (surface != null) {
          // Every listener's player is detached from the surface before the surface and texture
          // are released. The fields are then nulled, so a second run finds nothing to release.
          for (listener in holder.listeners) {
            listener.player.setSurface(null)
          }
        }
        val surfaceTexture = holder.surfaceTexture
        if (surfaceTexture != null) {
          surfaceTexture.release()
        }
        if (surface != null) {
          surface.release()
        }
        holder.surfaceTexture = null
        holder.surface = null
      }
      22 -> {
        (target as DeferredWork).perform()
      }
      23 -> {
        val bridge = target as AccessibilityBridge
        Trace.beginSection("measureAndLayout")
        try {
          // Layout is measured before semantics are checked so the check sees the new layout. If
          // either step throws, checkingForSemanticChanges stays true.
          bridge.view.measureAndLayout(true)
        } finally {
          Trace.endSection()
        }
        Trace.beginSection("checkForSemanticsChanges")
        try {
          bridge.checkForSemanticsChanges()
        } finally {
          Trace.endSection()
        }
        bridge.checkingForSemanticChanges = false
      }
      24 -> {
        val tracker = target as ContentCaptureTracker
        val enabled = tracker.isEnabled()
        val view = tracker.view
        // When capture is disabled nothing runs and checkPending keeps its value.
        if (enabled) {
          Trace.beginSection("ContentCapture:changeChecker")
          try {
            view.measureAndLayout(true)
            // Scans the occupied slots of the previous id set and reports ids that are no longer present.
            val previousNodeIds = tracker.previousNodeIds
            val elements = previousNodeIds.elements
            val metadata = previousNodeIds.metadata
            val lastIndex = metadata.size - 2
            if (lastIndex >= 0) {
              var i = 0
              while (true) {
                var slot = metadata[i]
                if (((slot.inv() shl 7) and slot and -9187201950435737472L) != -9187201950435737472L) {
                  // Every group but the last scans 8 slots; at i == lastIndex the expression gives
                  // 8 − 1 = 7, and the loop ends after that group.
                  val count = 8 - ((i - lastIndex).inv() ushr 31)
                  for (j in 0 until count) {
                    // A control byte below 128 marks an occupied slot, whose element sits at index
                    // i·8 + j.
                    if ((slot and 0xffL) < 128L) {
                      val id = elements[(i shl 3) + j]
                      if (!tracker.currentNodes().contains(id)) {
                        tracker.pendingEvents.add(CaptureEvent(id, tracker.timestamp, CaptureEventType.VIEW_DISAPPEAR, null))
                        tracker.eventChannel.signal(Unit)
                      }
                    }
                    slot = slot shr 8
                  }
                  if (count != 8) {
                    break
                  }
                }
                if (i == lastIndex) {
                  break
                }
                i++
              }
            }
            Trace.beginSection("ContentCapture:sendAppearEvents")
            try {
              // Disappear events are computed from the previous ids before refreshNodeIds replaces
              // them with the current nodes. Appear events come from comparing the current root
              // with the previous one.
              tracker.sendAppearEvents(view.getSemanticsOwner().rootNode(), tracker.previousRoot)
            } finally {
              Trace.endSection()
            }
            tracker.refreshNodeIds(tracker.currentNodes())
            tracker.updateSnapshot()
            tracker.checkPending = false
          } finally {
            Trace.endSection()
          }
        }
      }
      25 -> {
        val view = (target as OverlayEntry).view
        val parent = view.parent
        // Detaches the overlay view only when its parent is a ViewGroup; an already detached view
        // is left alone.
        if (parent is ViewGroup) {
          parent.removeView(view)
        }
      }
      26 -> {
        val tracker = target as SettleTracker
        // posted is cleared first so settling can be posted again. While the drag helper still
        // reports settling, the tracker settles again toward the same target state.
        tracker.posted = false
        val behavior = tracker.behavior as SideSheetBehavior<*>
        val dragHelper = behavior.i
        if (dragHelper != null && dragHelper.continueSettling()) {
          tracker.settleTo(tracker.targetState)
        } else if (behavior.h == 2) {
          behavior.r(tracker.targetState)
        }
      }
      27 -> {
        (target as IconAnimator).showIcon(true)
      }
      28 -> {
        val delegate = target as DropdownIconDelegate
        // The delegate is notified before popupShowing is updated, so during the call the field
        // still holds the previous state.
        val popupShowing = delegate.autoCompleteView.isPopupShowing
        delegate.onPopupStateChanged(popupShowing)
        delegate.popupShowing = popupShowing
      }
      else -> {
        (target as TextInputLayout).r.requestLayout()
      }
    }
  }
}
