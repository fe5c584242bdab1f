package templates

/** The user-template store under the name the template-list handler (ReportFlowHandler 2) reads. */
typealias TemplateRepository = com.selrivel.deal.service.template.UserTemplateStore
