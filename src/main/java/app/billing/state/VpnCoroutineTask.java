/*
 * One suspend-lambda class serving three jobs picked by kind: storing a list of bypass CIDR
 * strings as JSON in shared preferences, dismissing a tooltip, or opening a text classification
 * session. Each run goes through invoke, then create builds a fresh task around the same input
 * with kind 0, 1 or 2, then invokeSuspend does the work in a single step with no suspension point.
 * The input is cast per kind, so a mismatched input throws ClassCastException.
 */
package app.billing.state;

import androidx.compose.material3.TooltipState;

import android.content.Context;
import android.util.Log;
import android.view.textclassifier.TextClassificationManager;

import com.velvatro.android.MainActivity;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import org.json.JSONArray;

/**
 * Suspend lambda shared by several call sites. A single invokeSuspend switches
 * on kind: saving the bypass CIDR list, running a task, or creating a text
 * classification session.
 */
public final class VpnCoroutineTask extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Selects the branch in invoke, invokeSuspend and create; 0 expects a List of strings, 1 a
     * TooltipState, anything else a v0.s_2.
     */
    public final int kind;
    /**
     * Payload whose type depends on kind; it is shared, not copied, with each task that create
     * builds.
     */
    public final Object input;

    public VpnCoroutineTask(Object input, Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.input = input;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                return ((VpnCoroutineTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 1:
                VpnCoroutineTask task = (VpnCoroutineTask) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                // Kind 1 discards what invokeSuspend returns and always yields Unit.
                task.invokeSuspend(unit);
                return unit;
            default:
                return ((VpnCoroutineTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        switch (kind) {
            case 0: {
                // throwOnFailure sits outside the try, so a failed resume result propagates
                // instead of being logged below.
                kotlin.ResultKt.throwOnFailure($result);
                try {
                    JSONArray cidrsJson = new JSONArray();
                    for (String cidr : (List<String>) input) {
                        // Entries keep list order; a two-entry list becomes a two-element JSON
                        // array of the same strings.
                        cidrsJson.put(cidr);
                    }
                    Context ctx = MainActivity.instance;
                    // Without a live MainActivity instance or an application context, nothing is
                    // saved and nothing is logged.
                    if (ctx != null) {
                        Context app = ctx.getApplicationContext();
                        if (app != null) {
                            // apply() writes in the background, so the log line below does not
                            // confirm that the write reached disk.
                            app.getSharedPreferences("rostam_settings", 0).edit().putString("bypass_cidrs_json", cidrsJson.toString()).apply();
                            Log.i("VpnViewModel", "Saved destination bypass: " + ((List) input).size() + " prefix(es)");
                            break;
                        }
                    }
                } catch (Exception e) {
                    // Only the exception message is logged, and the coroutine still completes with
                    // Unit.
                    Log.e("VpnViewModel", "saveBypassCidrs error: " + e.getMessage());
                }
                break;
            }
            case 1: {
                kotlin.ResultKt.throwOnFailure($result);
                ((TooltipState) input).dismiss();
                break;
            }
            default: {
                kotlin.ResultKt.throwOnFailure($result);
                v0.s_2 classifierState = (v0.s_2) input;
                Context context = classifierState.b;
                androidx.compose.foundation.text.selection.SelectedTextType widgetType = classifierState.c;
                TextClassificationManager manager = context.getSystemService(TextClassificationManager.class);
                // Ordinal 0 maps to "edittext" and 1 to "textview"; any other value throws
                // NoWhenBranchMatchedException.
                int ordinal = widgetType.ordinal();
                String widget;
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        throw new kotlin.NoWhenBranchMatchedException();
                    }
                    widget = "textview";
                } else {
                    widget = "edittext";
                }
                // The session is stored in the input's f field and also returned as this
                // coroutine's result.
                return classifierState.f = manager.createTextClassificationSession(new android.view.textclassifier.TextClassificationContext.Builder(context.getPackageName(), widget).build());
            }
        }
        return Unit.INSTANCE;
    }


    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (kind) {
            case 0:
                return new VpnCoroutineTask((List) input, continuation, 0);
            case 1:
                return new VpnCoroutineTask((TooltipState) input, continuation, 1);
            default:
                // Every kind other than 0 and 1 is rebuilt as kind 2, which invokeSuspend still
                // sends to its default branch.
                return new VpnCoroutineTask((v0.s_2) input, continuation, 2);
        }
    }
}
