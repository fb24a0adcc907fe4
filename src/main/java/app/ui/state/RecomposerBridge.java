/*
 * Tracks which flow sources observe which values and keeps that record in sync with a snapshot
 * apply observer. Additions and removals are first queued in pendingOps as ValueEntry and
 * ForgetEntry records. flushPending then writes them into the slots mapping under the shared lock.
 * observerFor builds and caches one callback per source. stopObserving drops the cached callback
 * and immediately queues and applies a removal. clearAll disposes the apply observer and empties
 * the queue, the cache and the slots.
 */
package app.ui.state;

import collections.CollectionDefaults;
import collections.Mapping;
import collections.ValueInfoF;

import errors.ExceptionFactory;

import flows.FlowSource;
import flows.SharedFlowSource;

import functions.Callback;

import androidx.compose.runtime.snapshots.ObserverHandle;

import app.ui.ActionLambda;
import lambdas.IndexedLambda;

import androidx.compose.runtime.snapshots.Snapshot;

import tracking.ScopeMaps;

import java.util.ArrayList;

public final class RecomposerBridge extends ObservationHost {
    /**
     * Maps observed values to the flow sources that read them; it is only written while holding
     * lock.
     */
    public final Mapping slots = ScopeMaps.create();
    /**
     * Queue of ValueEntry and ForgetEntry operations that flushPending applies in insertion order.
     */
    public final ArrayList pendingOps = new ArrayList<>();
    public final ValueInfoF keyed;
    public final Mapping cache;
    public final ObserverHandle scope;

    public RecomposerBridge() {
        super(0);
        ValueInfoF empty = CollectionDefaults.EMPTY;
        this.keyed = new ValueInfoF();
        this.cache = new Mapping();
        // The apply-observer handle is kept so clearAll can dispose it.
        this.scope = Snapshot.Companion.registerApplyObserver(new IndexedLambda(11, this));
    }

    @Override // app.ui.state.ObservationHost
    public final void queueRemoval(FlowSource source) {
        this.pendingOps.add(new ForgetEntry(source));
    }

    @Override // app.ui.state.ObservationHost
    public final void flushPending() {
        // Operations are replayed in queue order, so an add followed by a removal for the same
        // source ends with the source removed.
        synchronized (lock) {
            ArrayList ops = this.pendingOps;
            int size = ops.size();
            for (int i = 0; i < size; i++) {
                PendingOperation operation = (PendingOperation) ops.get(i);
                if (operation instanceof ValueEntry) {
                    ScopeMaps.add(this.slots, ((ValueEntry) operation).value, ((ValueEntry) operation).block);
                } else if (operation instanceof ForgetEntry) {
                    ScopeMaps.removeScope(this.slots, ((ForgetEntry) operation).block);
                } else {
                    // Any other operation type throws before the queue is cleared, leaving the
                    // later entries unapplied and still queued.
                    throw new ExceptionFactory(0);
                }
            }
        }
        // The queue is cleared only after every entry has been applied.
        this.pendingOps.clear();
    }

    @Override // app.ui.state.ObservationHost
    public final void clearAll() {
        // Disposing the handle first stops further apply notifications before the tracked data is
        // dropped.
        this.scope.dispose();
        this.pendingOps.clear();
        this.cache.clear();
        synchronized (lock) {
            this.slots.clear();
        }
    }

    @Override // app.ui.state.ObservationHost
    public final Callback observerFor(FlowSource source) {
        Mapping cache = this.cache;
        Callback callback = (Callback) cache.get(source);
        // On a cache miss, a callback bound to this bridge and the source is created and written
        // directly into the mapping's key and value arrays.
        if (callback == null) {
            callback = new ActionLambda(14, this, source);
            // findInsertIndex returns either the slot of the key or a negative value; for example,
            // -3 becomes slot 2 after the XOR below.
            int index = cache.findInsertIndex(source);
            // A negative index encodes the insertion slot as its complement.
            if (index < 0) {
                index ^= 0xffffffff;
            }
            Object[] values = cache.values;
            Object previous = values[index];
            cache.keys[index] = source;
            values[index] = callback;
        }
        return callback;
    }

    @Override // app.ui.state.ObservationHost
    public final void stopObserving(SharedFlowSource source) {
        // The cached callback goes first, so the next observerFor builds a new one. The flush also
        // applies anything queued earlier.
        this.cache.remove(source);
        queueRemoval(source);
        flushPending();
    }
}
