// The in-app review's info under the name app.dispatch.DelegatingCallback casts to: the review library's ReviewInfo.
package za

typealias a_2 = com.google.android.play.core.review.ReviewInfo
