package app.asr

/**
 * 阿里云 DashScope API Key 的来源：读取设置项 `deal.dashscope.key`（系统属性），应用内不内置任何 Key。
 * 未设置时为空串，服务端会以 InvalidApiKey 拒绝。
 */
class KeyStore {
    /**
     * Read on every access, so a property set later applies to the next request built.
     */
    val apiKey: String
        get() = System.getProperty("deal.dashscope.key") ?: ""
}
