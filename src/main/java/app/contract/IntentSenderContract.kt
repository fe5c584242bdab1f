/*
 * Activity-result contract for launching an IntentSender request. createIntent puts the request
 * into an intent under a fixed action and extra key. parseResult wraps the returned code and
 * intent into an IntentSenderResult.
 */
package app.contract

import activity.ContractBase
import android.content.Context
import android.content.Intent
import app.result.IntentSenderRequest
import app.result.IntentSenderResult

class IntentSenderContract : ContractBase<IntentSenderRequest, IntentSenderResult>() {

	override fun createIntent(context: Context, input: IntentSenderRequest): Intent {
		val intent = Intent(ACTION_INTENT_SENDER_REQUEST)
		return intent.putExtra(EXTRA_INTENT_SENDER_REQUEST, input)
	}

	override fun parseResult(resultCode: Int, intent: Intent?): IntentSenderResult {
		// A null intent is passed into the result unchanged.
		return IntentSenderResult(intent, resultCode)
	}

	companion object {
		const val ACTION_INTENT_SENDER_REQUEST = "androidx.activity.result.contract.action.INTENT_SENDER_REQUEST"
		const val EXTRA_INTENT_SENDER_REQUEST = "androidx.activity.result.contract.extra.INTENT_SENDER_REQUEST"
	}

}
