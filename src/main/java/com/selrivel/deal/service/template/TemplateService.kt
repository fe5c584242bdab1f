package com.selrivel.deal.service.template

/** The user-template store under the name the report view model's graph slot uses. */
typealias TemplateService = UserTemplateStore
