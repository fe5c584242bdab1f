package app.membership

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.document.MembershipTier
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * 会员页 ViewModel：当前等级与用量、选中的套餐、按支付渠道购买、刷新。
 *
 * The state is the store's own; the tier stays what the server reports, so a purchase changes it
 * only after the server has recorded the payment.
 */
class MembershipViewModel(
    val membershipStore: MembershipStore,
) : ViewModel() {

    /**
     * These are the store's own flows, so screens see its updates directly.
     */
    val state: StateFlow<MembershipState> = membershipStore.state
    val purchasing: StateFlow<Boolean> = membershipStore.purchasing
    val error: StateFlow<String?> = membershipStore.error

    /** 选中的套餐；购买时按它下单。 */
    val selectedTier = MutableStateFlow(MembershipTier.pro)

    /** Selects [tier] to be bought (the tier list's click). */
    fun select(tier: MembershipTier) {
        selectedTier.value = tier
    }

    /** 重新拉取会员态与用量。 */
    fun refresh(): Job = viewModelScope.launch { membershipStore.refresh() }

    /** 用所选渠道购买选中的套餐；拉起支付 app 后上报订单并刷新会员态。 */
    fun purchase(activity: Activity, channel: PaymentChannel): Job {
        // The tier is read before launching. Changing the selection while a purchase runs does not
        // alter that order.
        val tier = selectedTier.value
        return viewModelScope.launch { membershipStore.purchase(activity, tier, channel) }
    }
}
