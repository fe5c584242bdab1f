package com.selrivel.deal.service.llm

import com.selrivel.deal.data.api.LLMChatMessage

/** 发给 LLM 网关的一条消息（role + content），即线上格式的 [LLMChatMessage]。 */
typealias LLMMessage = LLMChatMessage
