/*
 * Runs one deferred action chosen by the integer kind, casting the stored target to whatever type
 * that kind expects, so a kind paired with the wrong target type fails with a ClassCastException.
 * Most branches perform a single step and return, but kind 19 reposts itself on the target view's
 * animation timeline each frame until the auto-scroller stops. All mutable state lives on the
 * targets, such as the fader's animation state, the settling tracker's posted flag and the
 * auto-scroller's reset, cancel and timing fields, which these branches read and update.
 */
package app.ui2;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.SystemClock;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.AppCompatWidgetAccess;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.StaggeredGridAccess;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.api.ApiClient;

import app.appset.AppSetIdStore;

import app.autoscroll.ListAutoScroller;
import app.autoscroll.RampScroller;

import app.compat.ViewFields;

import app.connection.ClientConnection;
import app.connection.ConnectionManager;
import app.connection.SignInHandler;

import app.delegate.ObjectWrapper;

import app.drawable.ContainerDrawable;

import app.executor.GuardedTask;
import app.executor.TaskCallback;


import app.scrollbar.ScrollbarFader;

import app.sheet.SettlingTracker;
import app.sheet.SheetDialog;
import app.sheet.SheetHandle;

import app.status.ConnectionStatus;

import app.task.ResultSink;

import app.update.UpdateTask;

import app.view.MotionReplayView;

import app.widget.DropDownList;
import app.widget.OverflowPresenter;

import com.google.android.material.bottomsheet.BottomSheetAccess;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;

import java.lang.reflect.Field;

/**
 * Runnable that performs one of several deferred actions, selected by {@code kind}, on {@code target}.
 */
public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch in run; 0 to 19 have their own cases, and any other value falls through
     * to the default end-icon click.
     */
    public final int kind;
    /**
     * Held as Object and cast inside run according to kind.
     */
    public final Object target;

    public DispatchRunnable(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((DragController) this.target).setDragState(0);
                return;
            case 1:
                // The callback runs while holding the task's lock, so it cannot interleave with
                // other code synchronized on that same lock.
                synchronized (((GuardedTask) this.target).lock) {
                    ((TaskCallback) ((GuardedTask) this.target).listener).onComplete();
                }
                return;
            case 2:
                ScrollbarFader fader = (ScrollbarFader) this.target;
                ValueAnimator valueAnimator = fader.fadeAnimator;
                int i = fader.animationState;
                // State 1 cancels the running animator before reversing it, state 2 fades from
                // where it stands, and any other state leaves the fader untouched.
                if (i != 1) {
                    if (i != 2) {
                        return;
                    }
                } else {
                    valueAnimator.cancel();
                }
                // Marks the fade-out as running, then animates from the current animated value
                // down to 0 over 500 ms; for example, a value of 0.6 ramps to 0.0.
                fader.animationState = 3;
                valueAnimator.setFloatValues(((Float) valueAnimator.getAnimatedValue()).floatValue(), 0.0f);
                valueAnimator.setDuration(500);
                valueAnimator.start();
                return;
            case 3:
                StaggeredGridAccess.checkForGaps((StaggeredGridLayoutManager) this.target);
                return;
            case 4:
                ((SheetDialog) this.target).dismissListener.onDismiss(null);
                return;
            case 5:
                ((SheetHandle) this.target).release();
                throw null;
            case 6:
                SettlingTracker tracker = (SettlingTracker) this.target;
                // Cleared before any further work so the tracker can post its next settle step.
                tracker.continueSettlingPosted = false;
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) tracker.behavior;
                DragController dragController = DragController.of(bottomSheetBehavior);
                // With no drag controller, or one that reports no more settling, a sheet still in
                // state 2 is set straight to the target state; otherwise another settle step is
                // scheduled toward the same target.
                if (dragController == null || !dragController.continueSettling()) {
                    if (bottomSheetBehavior.getState() == 2) {
                        BottomSheetAccess.setStateInternal(bottomSheetBehavior, tracker.targetState);
                        return;
                    }
                    return;
                }
                tracker.continueSettlingToState(tracker.targetState);
                return;
            case 7:
                ContainerDrawable drawable = (ContainerDrawable) this.target;
                drawable.animate(true);
                drawable.invalidateSelf();
                return;
            case 8:
                ((ClientConnection) this.target).handleConnected();
                return;
            case 9:
                // The wrapper holds the connection, and the disconnect reason names the client's
                // runtime class.
                ApiClient client = ((ClientConnection) ((ObjectWrapper) this.target).target).client;
                client.disconnect(client.getClass().getName().concat(" disconnecting because it was signed out."));
                return;
            case 10:
                ((SignInHandler) this.target).callback.onConnectionFailed(new ConnectionStatus(4));
                return;
            case 11:
                throw null;
            case 12:
                DropDownList dropDownList = (DropDownList) this.target;
                dropDownList.resolveHoverRunnable = null;
                dropDownList.drawableStateChanged();
                return;
            case 13:
                SearchView.SearchAutoComplete searchAutoComplete = (SearchView.SearchAutoComplete) this.target;
                // The keyboard is requested only while the pending flag is set, and the flag is
                // then cleared so a later run does not show it again.
                if (AppCompatWidgetAccess.hasPendingShowSoftInput(searchAutoComplete)) {
                    ((InputMethodManager) searchAutoComplete.getContext().getSystemService("input_method")).showSoftInput(searchAutoComplete, 0);
                    AppCompatWidgetAccess.setPendingShowSoftInput(searchAutoComplete, false);
                    return;
                }
                return;
            case 14:
                // Either the toolbar's menu view or its presenter can be null, and the overflow
                // menu is shown only when both exist.
                ActionMenuView actionMenuView = AppCompatWidgetAccess.menuView((Toolbar) this.target);
                if (actionMenuView != null) {
                    OverflowPresenter presenter = OverflowPresenter.of(actionMenuView);
                    if (presenter != null) {
                        presenter.showOverflowMenu();
                        return;
                    }
                    return;
                }
                return;
            case 15:
                ((UpdateTask) this.target).execute();
                return;
            case 16:
                MotionReplayView replayView = (MotionReplayView) this.target;
                // Drops any other pending post of this same runnable so that only this replay
                // runs.
                replayView.removeCallbacks(this);
                MotionEvent motionEvent = replayView.lastMotionEvent;
                if (motionEvent != null) {
                    int actionMasked = motionEvent.getActionMasked();
                    // ACTION_HOVER_EXIT (10) and ACTION_UP (1) end the gesture, so nothing is
                    // replayed.
                    if (actionMasked == 10 || actionMasked == 1) {
                        return;
                    }
                    // Hover moves and enters (7, 9) are replayed as ACTION_HOVER_MOVE, and
                    // everything else is replayed as ACTION_MOVE (2), stamped with the last stored
                    // event time.
                    replayView.sendSimulatedEvent(motionEvent, actionMasked != 7 && actionMasked != 9 ? 2 : 7, replayView.lastEventTime, false);
                    return;
                }
                return;
            case 17:
                // An Exception from the task is logged and swallowed, while Errors are not caught
                // here.
                try {
                    ((Runnable) this.target).run();
                    return;
                } catch (Exception e) {
                    Log.e("Executor", "Background execution failure.", e);
                    return;
                }
            case 18:
                Context context = (Context) ((AppSetIdStore) this.target).context;
                // A stored time of -1 means no recorded use, and in that case nothing is cleared.
                long lastUsedTime = AppSetIdStore.getPreferences(context).getLong("app_set_id_last_used_time", -1L);
                // The window is 33696000000 ms, which is 390 days; a last use at time T expires
                // only once the clock passes T plus 390 days.
                long currentTimeMillis = lastUsedTime != -1 ? lastUsedTime + 33696000000L : -1L;
                if (currentTimeMillis == -1 || System.currentTimeMillis() <= currentTimeMillis) {
                    return;
                }
                // The ID and its last-used time are removed in two separate commits, and a failed
                // first commit is logged without stopping the second.
                if (!AppSetIdStore.getPreferences(context).edit().remove("app_set_id").commit()) {
                    String packageName = String.valueOf(context.getPackageName());
                    Log.e("AppSet", packageName.length() != 0 ? "Failed to clear app set ID generated for App ".concat(packageName) : new String("Failed to clear app set ID generated for App "));
                }
                if (context.getSharedPreferences("app_set_id_storage", 0).edit().remove("app_set_id_last_used_time").commit()) {
                    return;
                }
                String appPackage = String.valueOf(context.getPackageName());
                Log.e("AppSet", appPackage.length() != 0 ? "Failed to clear app set ID last used time for App ".concat(appPackage) : new String("Failed to clear app set ID last used time for App "));
                return;
            case 19:
                ListAutoScroller autoScroller = (ListAutoScroller) this.target;
                DropDownList targetView = autoScroller.targetView;
                RampScroller scroller = autoScroller.scroller;
                // Once animating is false, the loop ends because this run returns without
                // reposting.
                if (!autoScroller.animating) {
                    return;
                }
                // After a reset, deltaTime equals the start time, so the first delta below counts
                // only the time since this reset.
                if (autoScroller.needsReset) {
                    autoScroller.needsReset = false;
                    long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
                    scroller.startTime = currentAnimationTimeMillis;
                    scroller.stopTime = -1L;
                    scroller.deltaTime = currentAnimationTimeMillis;
                    scroller.stopValue = 0.5f;
                }
                // A stopTime above 0 means the ramp-down has begun, and scrolling stops once
                // rampDownDuration more milliseconds have passed.
                if (scroller.stopTime > 0 && AnimationUtils.currentAnimationTimeMillis() > scroller.stopTime + scroller.rampDownDuration) {
                    autoScroller.animating = false;
                    return;
                }
                if (!autoScroller.shouldAnimate()) {
                    autoScroller.animating = false;
                    return;
                }
                // A one-time ACTION_CANCEL (action 3) event is fed to the target view and recycled
                // right after.
                if (autoScroller.needsCancel) {
                    autoScroller.needsCancel = false;
                    long uptimeMillis = SystemClock.uptimeMillis();
                    MotionEvent cancelEvent = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0);
                    targetView.onTouchEvent(cancelEvent);
                    cancelEvent.recycle();
                }
                // deltaTime stays 0 only if the scroller was never started, so computing a delta
                // is refused.
                if (scroller.deltaTime == 0L) {
                    throw new RuntimeException("Cannot compute scroll delta before calling start()");
                }
                long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
                float value = scroller.getValueAt(currentAnimationTimeMillis);
                // Elapsed time is measured from the previous frame, and deltaTime then moves to
                // now for the next frame.
                long elapsed = currentAnimationTimeMillis - scroller.deltaTime;
                scroller.deltaTime = currentAnimationTimeMillis;
                // Scale the elapsed time by the ramp value mapped through 4v - 4v^2 and by the velocity.
                int delta = (int) (elapsed * (value * 4.0f + -4.0f * value * value) * scroller.velocity);
                // For example, 16 ms elapsed at ramp value 0.5 (4·0.5 − 4·0.25 = 1) with velocity
                // 2 scrolls by 32, while ramp values of 0 or 1 give 0.
                autoScroller.listView.scrollListBy(delta);
                Field field = ViewFields.cachedField;
                // Reposting keeps the scroll running once per animation frame until one of the
                // checks above clears animating.
                targetView.postOnAnimation(this);
                return;
            default:
                // Every kind without its own case lands here and treats the target as a
                // TextInputLayout whose end icon is clicked, and jumpDrawablesToCurrentState then
                // skips the icon's state-change animations.
                View view = ((TextInputLayout) this.target).findViewById(com.google.android.material.R.id.text_input_end_icon);
                view.performClick();
                view.jumpDrawablesToCurrentState();
                return;
        }
    }

    /**
     * Builds a kind-11 runnable that keeps the sink as its target.
     */
    public DispatchRunnable(ConnectionManager manager, ResultSink sink) {
        this.kind = 11;
        this.target = sink;
    }
}
