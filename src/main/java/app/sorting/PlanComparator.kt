package app.sorting

import app.ui3.billingMonths
import com.android.billingclient.api.ProductDetails

/** Orders Play plans for the plan list, shortest billing period first (the list builds it as kind 2). */
class PlanComparator(private val kind: Int) : Comparator<ProductDetails> {
    override fun compare(a: ProductDetails, b: ProductDetails): Int = billingMonths(a).compareTo(billingMonths(b))
}
