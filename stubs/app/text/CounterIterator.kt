// Facade: app.text.CounterSource is CharSequence and CounterIterator(source) its stdlib CharIterator (StringsKt.iterator).
package app.text

typealias CounterSource = CharSequence

fun CounterIterator(source: CharSequence): CharIterator = source.iterator()
