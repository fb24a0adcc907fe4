/*
 * Callback interface for events of a UI flow: user actions, back presses, analytics events,
 * errors, product loading, product selection, purchases, restores, web payment navigation,
 * permission and app-rate requests, and the flow being shown or closed. Every method except
 * onFlowClosed also receives the Android Context. Two nested callback types let an implementation
 * answer later: one reports a permission result, and the other accepts purchase parameters.
 */
package com.selnodex.ui.listeners;

import android.content.Context;

import com.selnodex.errors.SelnodexError;
import com.selnodex.models.SelnodexPaywallProduct;
import com.selnodex.models.SelnodexProfile;
import com.selnodex.models.SelnodexPurchaseParameters;
import com.selnodex.models.SelnodexPurchaseResult;
import com.selnodex.ui.SelnodexUI;

import java.util.Map;

/** @noinspection unused*/
public interface SelnodexFlowEventListener {
    void onActionPerformed(SelnodexUI.Action action, Context context);

    boolean onBackPressed(Context context);

    void onAnalyticEvent(String backendId, Map<String, ?> params, Context context);

    void onError(SelnodexError error, Context context);

    boolean onLoadingProductsFailure(SelnodexError error, Context context);

    void onProductSelected(SelnodexPaywallProduct product, Context context);

    /**
     * The return type has a private constructor and one shared instance, so an implementation can
     * only return that INSTANCE or null.
     */
    PurchaseParamsCallback.IveBeenInvoked onAwaitingPurchaseParams(SelnodexPaywallProduct product, Context context, PurchaseParamsCallback receiveParams);

    void onPurchaseStarted(SelnodexPaywallProduct product, Context context);

    void onPurchaseFinished(SelnodexPurchaseResult purchaseResult, SelnodexPaywallProduct product, Context context);

    void onPurchaseFailure(SelnodexError error, SelnodexPaywallProduct product, Context context);

    void onRestoreStarted(Context context);

    void onRestoreSuccess(SelnodexProfile profile, Context context);

    void onRestoreFailure(SelnodexError error, Context context);

    void onFinishWebPaymentNavigation(SelnodexPaywallProduct product, SelnodexError error, Context context);

    void onFlowShown(Context context);

    void onFlowClosed();

    /**
     * The callback reports back whether the named permission was granted.
     */
    void onShowRequestPermission(String permissionName, Map<String, String> permissionRequestParams, PermissionCallback callback, Context context);

    void onShowAppRate(Context context);

    interface PermissionCallback {
        void invoke(boolean granted, String permissionName);
    }

    interface PurchaseParamsCallback {

        void invoke(SelnodexPurchaseParameters params);

        /**
         * Marker type whose single instance is also exposed as PurchaseParamsCallback.INSTANCE.
         */
        final class IveBeenInvoked {
            static final IveBeenInvoked INSTANCE = new IveBeenInvoked();

            private IveBeenInvoked() {
            }
        }

        IveBeenInvoked INSTANCE = IveBeenInvoked.INSTANCE;
    }
}
