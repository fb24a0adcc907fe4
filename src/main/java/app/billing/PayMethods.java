/*
 * Immutable set of seven flags saying which payment methods the server reports as enabled;
 * PayMethodsFetcher builds it from the pay-methods response, one flag per JSON section. Equality,
 * hashing and the text form all cover the same seven fields in the same order, so two instances
 * built from identical responses are equal and hash alike.
 */
package app.billing;

public final class PayMethods {

    public final boolean shepherdCn;

    public final boolean crypto;

    public final boolean paymentwall;

    public final boolean googleIap;

    public final boolean appleIap;

    public final boolean stripe;

    public final boolean nowpayments;

    /**
     * PayMethodsFetcher passes shepherd_cn, crypto, paymentwall, google_iap, apple_iap, stripe and
     * nowpayments in exactly this order, so reordering these parameters would attach flags to the
     * wrong methods.
     */
    public PayMethods(boolean shepherdCn, boolean crypto, boolean paymentwall, boolean googleIap, boolean appleIap, boolean stripe, boolean nowpayments) {
        this.shepherdCn = shepherdCn;
        this.crypto = crypto;
        this.paymentwall = paymentwall;
        this.googleIap = googleIap;
        this.appleIap = appleIap;
        this.stripe = stripe;
        this.nowpayments = nowpayments;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PayMethods)) {
            return false;
        }
        PayMethods payMethods = (PayMethods) obj;
        return this.shepherdCn == payMethods.shepherdCn && this.crypto == payMethods.crypto && this.paymentwall == payMethods.paymentwall && this.googleIap == payMethods.googleIap && this.appleIap == payMethods.appleIap && this.stripe == payMethods.stripe && this.nowpayments == payMethods.nowpayments;
    }

    @Override
    public final int hashCode() {
        // Folds the flags from shepherdCn onward: each step multiplies the running value by 31 and
        // adds the next flag's Boolean.hashCode, which is 1231 for true and 1237 for false.
        return (((((Boolean.hashCode(this.shepherdCn) * 31 + Boolean.hashCode(this.crypto)) * 31 + Boolean.hashCode(this.paymentwall)) * 31 + Boolean.hashCode(this.googleIap)) * 31 + Boolean.hashCode(this.appleIap)) * 31 + Boolean.hashCode(this.stripe)) * 31 + Boolean.hashCode(this.nowpayments);
    }

    @Override
    public final String toString() {
        // Output looks like PayMethods(shepherdCn=false, crypto=true, ..., nowpayments=false).
        StringBuilder sb = new StringBuilder("PayMethods(shepherdCn=");
        sb.append(this.shepherdCn);
        sb.append(", crypto=");
        sb.append(this.crypto);
        sb.append(", paymentwall=");
        sb.append(this.paymentwall);
        sb.append(", googleIap=");
        sb.append(this.googleIap);
        sb.append(", appleIap=");
        sb.append(this.appleIap);
        sb.append(", stripe=");
        sb.append(this.stripe);
        sb.append(", nowpayments=");
        sb.append(this.nowpayments);
        sb.append(')');
        return sb.toString();
    }
}
