package com.selrivel.deal.data.api

/**
 * Where each backend lives. Every base URL is read here, from the system property
 * `deal.url.<service>`, falling back to the address the app ships with.
 */
object ServiceUrls {
    /**
     * Read on every call, so a property set at runtime applies to the next lookup.
     */
    @JvmStatic
    fun of(service: String, default: String): String = System.getProperty("deal.url.$service") ?: default
}
