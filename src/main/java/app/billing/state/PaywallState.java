/*
 * Process-wide paywall state in three static volatile fields, so a write on one thread is seen by
 * readers on others; products starts as an empty list rather than null.
 */
package app.billing.state;

import com.selnodex.ui.SelnodexUI;

import com.selnodex.models.SelnodexPaywallProduct;

import java.util.List;

/** The paywall flow + its loaded products. */
public abstract class PaywallState {
    public static volatile SelnodexUI.FlowConfiguration flowConfiguration = null;
    public static volatile List<SelnodexPaywallProduct> products = java.util.Collections.emptyList();
    public static volatile boolean active = false;
}
