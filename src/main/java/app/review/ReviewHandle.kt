// The in-app review's info under the name app.dispatch.CallbackAdapter stores: the review library's ReviewInfo.
package app.review

/** The in-app review's info, warmed up before the flow is launched. */
typealias ReviewHandle = com.google.android.play.core.review.ReviewInfo
