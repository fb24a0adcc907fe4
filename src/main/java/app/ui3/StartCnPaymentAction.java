/*
 * An action that starts a payment for the captured plan through the view model, passing the plan's
 * slug and a method string chosen by id.
 */
package app.ui3;

import app.billing.Plan;

import com.velvatro.android.VpnViewModel;

import functions.Action2;

public final class StartCnPaymentAction implements Action2 {
    public final int id;
    public final VpnViewModel viewModel;
    public final Plan payment;
    public StartCnPaymentAction(VpnViewModel viewModel, Plan payment, int lo) { this.id = lo; this.viewModel = viewModel; this.payment = payment; }


    @Override
    public Object invoke() {
        int lo = this.id;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // id 0 sends "alipay" and any other id sends "wxpay". The slug is read from the plan each
        // time the action runs, not at construction.
        switch (lo) {
            case 0: {
                String slug = payment.getSlug();
                viewModel.startCnPayment(slug, "alipay");
                return unit;
            }
            default: {
                String slug = payment.getSlug();
                viewModel.startCnPayment(slug, "wxpay");
                return unit;
            }
        }
    }
}
