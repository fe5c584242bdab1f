package app.membership

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.util.Log
import app.docs.api.ApiService
import app.document.MembershipTier
import com.selrivel.deal.data.api.PurchaseBody
import com.selrivel.deal.data.model.QuotaUsage
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull

/**
 * 会员状态仓库。
 *
 * 购买流程：
 * 1. 拉起支付宝/微信 app
 * 2. 向后端上报订单
 * 3. 刷新会员态
 */
class MembershipStore(
    private val api: ApiService,
) {
    /**
     * Until the first successful fetch, callers see the free tier with empty usage and no expiry.
     */
    private val _state = MutableStateFlow(
        MembershipState(MembershipTier.free, QuotaUsage.EMPTY, null)
    )
    val state: StateFlow<MembershipState> = _state.asStateFlow()

    private val _error = MutableStateFlow<String?>(null)
    val error: StateFlow<String?> = _error.asStateFlow()

    private val _purchasing = MutableStateFlow(false)
    val purchasing: StateFlow<Boolean> = _purchasing.asStateFlow()

    suspend fun refresh(): Boolean {
        _error.value = null
        // API failures are logged inside fetchMembership and never rethrown, so this returns false
        // only when parsing the response throws.
        return runCatching { fetchMembership() }
            .onFailure { t -> _error.value = "刷新会员状态失败：${t.message}" }
            .isSuccess
    }

    /** Loads the membership before a gated action (recording waits on it) and returns it. */
    suspend fun await(): MembershipState {
        fetchMembership()
        // If the fetch failed, this is the previously held state.
        return state.value
    }

    suspend fun fetchMembership() {
        val result = runCatching { api.getMembership() }
        result.getOrNull()?.let { resp ->
            Log.d("MembershipStore", "fetchMembership response: $resp")
            // A non-object response leaves the current state untouched.
            val json = resp as? JsonObject ?: return@let
            val tierCode = json["tier"]?.jsonPrimitive?.contentOrNull
            // The tier code is matched case-insensitively; a missing or unknown code falls back to
            // free.
            val t = MembershipTier.tiers.firstOrNull { it.code.equals(tierCode, ignoreCase = true) }
                ?: MembershipTier.free
            // Throws if "usage" is present but not an object, and this is outside the runCatching.
            val usageObj = json["usage"]?.jsonObject
            // Counters may sit at the top level or inside the "usage" object.
            val usage = QuotaUsage(
                transcriptionSecondsUsed = json["transcription_seconds_used"]?.jsonPrimitive?.intOrNull
                    ?: usageObj?.get("transcription_seconds_used")?.jsonPrimitive?.intOrNull
                    ?: 0,
                docGenerationUsed = json["doc_generation_used"]?.jsonPrimitive?.intOrNull
                    ?: usageObj?.get("doc_generation_used")?.jsonPrimitive?.intOrNull
                    ?: 0,
                aiChatUsed = json["ai_chat_used"]?.jsonPrimitive?.intOrNull
                    ?: usageObj?.get("ai_chat_used")?.jsonPrimitive?.intOrNull
                    ?: 0,
                cloudStorageBytes = json["cloud_storage_bytes"]?.jsonPrimitive?.longOrNull
                    ?: usageObj?.get("cloud_storage_bytes")?.jsonPrimitive?.longOrNull
                    ?: 0L,
            )
            // Stored as the raw string, unparsed.
            val expires = json["expires_at"]?.jsonPrimitive?.contentOrNull
            _state.value = MembershipState(t, usage, expires)
        }
        result.exceptionOrNull()?.let { t ->
            Log.e("MembershipStore", "fetchMembership failed: ${t.message}", t)
        }
    }

    suspend fun purchase(activity: Activity, tier: MembershipTier, channel: PaymentChannel): Boolean {
        _error.value = null
        _purchasing.value = true
        try {
            // The millisecond timestamp makes each attempt's ID distinct; for WeChat the same
            // value is also sent as wechatOrderId.
            val tradeNo = "android_${channel.code}_${System.currentTimeMillis()}"
            // If the app cannot be launched, nothing is reported and openPaymentApp has already
            // set the error.
            if (!openPaymentApp(activity, channel)) return false
            val result = runCatching {
                api.purchase(
                    PurchaseBody(
                        productId = "${channel.code}_${tier.code}",
                        tier = tier.code,
                        transactionId = tradeNo,
                        wechatOrderId = if (channel == PaymentChannel.wechat) tradeNo else null,
                    )
                )
            }
            result.exceptionOrNull()?.let { t ->
                _error.value = "订单上报后端失败：${t.message}"
            }
            if (result.isFailure) return false
            // Returns true even if this refresh fails; it does not wait for a result from the
            // payment app.
            fetchMembership()
            return true
        } finally {
            // Runs on every exit, including the early returns and exceptions.
            _purchasing.value = false
        }
    }

    private fun openPaymentApp(activity: Activity, channel: PaymentChannel): Boolean {
        val uri = when (channel) {
            PaymentChannel.alipay -> "alipayqr://platformapi/startapp"
            PaymentChannel.wechat -> "weixin://"
        }
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri)).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        // ActivityNotFoundException means no installed app handles the scheme.
        val result = runCatching { activity.startActivity(intent) }
        result.exceptionOrNull()?.let { t ->
            _error.value = when (t) {
                is ActivityNotFoundException -> "${channel.label}未安装，无法发起支付"
                else -> "拉起${channel.label}失败：${t.message}"
            }
        }
        return result.isSuccess
    }
}
