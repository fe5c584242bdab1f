/*
 * Stand-in for app.result.IntentSenderResult = androidx.activity.result.ActivityResult (androidx.activity,
 * unserved): the returned intent with the result code.
 */
package app.result

import android.content.Intent

class IntentSenderResult(val data: Intent?, val resultCode: Int)
