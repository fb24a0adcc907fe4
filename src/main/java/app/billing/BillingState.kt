package app.billing

/**
 * The paywall's pay rail: which way the plans are bought. The paywall's plan section (app.draw.PaywallContentLambda)
 * picks its branch by the ordinal, so the order is Play subscriptions, the CN channel (Alipay, WeChat), then the web
 * payments by card (Stripe), crypto and Paymentwall.
 */
enum class BillingState { GOOGLE_PLAY, CHINA, STRIPE, CRYPTO, PAYMENTWALL }
