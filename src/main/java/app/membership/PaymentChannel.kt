/*
 * Declares the two payment channels; each code equals its constant's name.
 */
package app.membership

/** 支付渠道：code 进入商品号与订单号，label 用于提示。 */
enum class PaymentChannel(val code: String, val label: String) {
    alipay("alipay", "支付宝"),
    wechat("wechat", "微信"),
}
