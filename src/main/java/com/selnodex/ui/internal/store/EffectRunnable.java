/*
 * Captures a call and its four arguments in a Runnable so it can be run later, for example when
 * posted to another thread or queue. Kind 0 opens a purchase effect on an activity. Any other kind
 * invokes d on the second argument.
 */
package com.selnodex.ui.internal.store;

import android.app.Activity;

import c6.e_2;

import j6.a0_2;
import j6.f0_2;
import j6.w_2;

import kotlin.jvm.functions.Function1;

// Runs one of two deferred actions, selected by kind; the meaning of the four arguments depends on it.
public final class EffectRunnable implements Runnable {
    /**
     * Only 0 selects the purchase path; every other value falls to the default branch.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public EffectRunnable(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                PurchaseEffectHandler.handleOnActivity((Activity) first, (Effect) second, (PurchaseEffectHandler) third, (Function1) fourth);
                return;
            default:
                {
                    // Here the argument order differs from the call: second is the receiver, first
                    // supplies only its field a, and third and fourth are passed on as they are.
                    e_2 source = (e_2) first;
                    a0_2 target = (a0_2) third;
                    w_2 options = (w_2) fourth;
                    ((f0_2) second).d(source.a, target, options);
                    return;
                }
        }
    }
}
