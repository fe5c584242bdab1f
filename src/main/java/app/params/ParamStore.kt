/*
 * Holds fixed values per key, which popValue consumes front first, and value providers per key,
 * which addKey registers and buildMap evaluates over a copy of the fixed values. The validator
 * must return a Boolean.
 */
package app.params

import callbacks.RequestHandle
import collections.ParamValues
import collections.StringResources
import common.ValueProvider
import functions.NoArgBlock
import functions.UnaryFunction
import app.voicenote.ui.FocusSearchUtils
import text.ValueUtils
import java.util.LinkedHashMap

class ParamStore(initial: Map<String, List<Any?>>?, private val validator: UnaryFunction<Any?, Any?>) :
  ParamHandler {
  private val params: LinkedHashMap<String, List<Any?>> =
    initial?.let { StringResources.copyOf(it) } ?: LinkedHashMap<String, List<Any?>>()

  private val pending: LinkedHashMap<String, MutableList<ValueProvider>> =
      LinkedHashMap<String, MutableList<ValueProvider>>()

  override fun isValid(param1: Any?): Boolean {
    val result = validator(param1)
    return result as Boolean
  }

  /**
   * Values [a, b, c] give a and leave [b, c]. A missing or empty list gives null, and taking the
   * last value drops the key.
   */
  override fun popValue(param1: String): Any? {
    val queue = params.remove(param1)
    val gathered = queue?.takeIf { it.isNotEmpty() }?.let {
      if (it.size > 1) {
        params[param1] = it.subList(1, it.size)
      }
      it[0]
    }
    return gathered
  }

  /**
   * Provider results replace fixed values under the same key, and params itself never changes. A
   * lone provider that returns null keeps any fixed value.
   */
  fun buildMap(): Map<String, Any?> = StringResources.copyOf(params).also { result ->
    for ((key, factories) in pending) {
      if (factories.size == 1) {
        // A single provider is stored as a one-element list, and only when it yields a value.
        val single = (factories[0] as NoArgBlock)()
        if (single != null) {
          check(isValid(single)) { ValueUtils.describe(single) }
          result[key] = ParamValues.wrap(single)
        }
        continue
      }
      // Several providers give a list in registration order that keeps nulls and validates only
      // non-null values.
      result[key] = factories.map { getter ->
        val value = (getter as NoArgBlock)()
        check(value == null || isValid(value)) { ValueUtils.describe(value) }
        value
      }
    }
  }

  /**
   * Empty or all-blank keys are rejected, and repeating a key appends another provider.
   */
  override fun addKey(param1: String, param2: ValueProvider): RequestHandle {
    for (ch in param1) {
      if (!FocusSearchUtils.isBlankChar(ch)) {
        pending.getOrPut(param1) { mutableListOf() }.add(param2)
        return RequestHandle(this, param1, param2, 22)
      }
    }
    throw IllegalArgumentException("Registered key is empty or blank")
  }
}
