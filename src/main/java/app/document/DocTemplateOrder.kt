package app.document

/** Template search order: most used first, then by id. */
object DocTemplateOrder : Comparator<DocTemplate> {
    /**
     * The negated count sorts descending: counts 5 and 3 order as 5, then 3. Equal counts go by
     * id.
     */
    override fun compare(a: DocTemplate, b: DocTemplate): Int =
        compareValuesBy(a, b, { -it.usageCount }, { it.id })
}
