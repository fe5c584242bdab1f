/*
 * Facade: E2.e_2(holder) is org.intellij.markdown.parser.ProductionHolder.Marker's construction, i.e.
 * holder.mark() (the start marker of a block).
 */
@file:Suppress("FunctionName")

package E2

import org.intellij.markdown.parser.ProductionHolder

fun e_2(holder: ProductionHolder): ProductionHolder.Marker = holder.mark()
