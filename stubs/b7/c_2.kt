/*
 * Facade: b7.c_2 is org.intellij.markdown.flavours.gfm.lexer._GFMLexer and b7.a_2 its Companion's helpers, under
 * the minified names app/tokenizer/TokenScanner uses. The scanner drives the lexer's own state, which the library
 * keeps private, so the members hand on to its fields, methods and tables by reflection:
 * fields a = zzState, b = state (lexical state), c = zzBuffer, d = zzMarkedPos, e = zzCurrentPos, f = tokenStart,
 * g = zzEndRead, h = zzAtEOF, i = zzFin, j = stateStack (a() = pop), k = codeSpanBacktickslength,
 * l = parseDelimited (a = exitChar, b = returnType); calls a() = canInline, b(type) = getReturnGeneralized,
 * c() = popState, d(i) = yycharat, e() = yylength, f(n) = yypushback; tables m = ZZ_LEXSTATE, p = ZZ_ACTION,
 * q = ZZ_ROWMAP, r = ZZ_TRANS, s = ZZ_ERROR_MSG, t = ZZ_ATTRIBUTE; a_2.a = getDelimiterTokenType, a_2.b = zzCMap.
 */
@file:Suppress("ClassName", "UNCHECKED_CAST")

package b7

import org.intellij.markdown.IElementType
import org.intellij.markdown.flavours.gfm.lexer._GFMLexer
import org.intellij.markdown.html.BitSet
import java.lang.reflect.Field
import java.lang.reflect.Method

private val lexerClass = _GFMLexer::class.java

private fun field(owner: Class<*>, name: String): Field = owner.getDeclaredField(name).apply { isAccessible = true }

private fun method(owner: Class<*>, name: String, vararg types: Class<*>): Method =
    owner.getDeclaredMethod(name, *types).apply { isAccessible = true }

class c_2(val lexer: _GFMLexer) {
    /** The lexer's state stack; a() pops. */
    class StateStack(val stack: org.intellij.markdown.lexer.Stack<Int>) {
        fun add(value: Int) = stack.add(value)

        fun a(): Any? = stack.pop()
    }

    /** The lexer's ParseDelimited: a = exitChar, b = returnType. */
    class Delimited(private val target: Any) {
        val a: Char get() = exitChar.getChar(target)
        val b: IElementType? get() = returnType.get(target) as IElementType?

        private companion object {
            val delimitedClass: Class<*> = Class.forName("org.intellij.markdown.flavours.gfm.lexer._GFMLexer\$ParseDelimited")
            val exitChar = field(delimitedClass, "exitChar")
            val returnType = field(delimitedClass, "returnType")
        }
    }

    var a: Int
        get() = zzState.getInt(lexer)
        set(value) = zzState.setInt(lexer, value)
    var b: Int
        get() = state.getInt(lexer)
        set(value) = state.setInt(lexer, value)
    val c: CharSequence get() = zzBuffer.get(lexer) as CharSequence
    var d: Int
        get() = zzMarkedPos.getInt(lexer)
        set(value) = zzMarkedPos.setInt(lexer, value)
    var e: Int
        get() = zzCurrentPos.getInt(lexer)
        set(value) = zzCurrentPos.setInt(lexer, value)
    var f: Int
        get() = tokenStart.getInt(lexer)
        set(value) = tokenStart.setInt(lexer, value)
    val g: Int get() = zzEndRead.getInt(lexer)
    var h: Boolean
        get() = zzAtEOF.getBoolean(lexer)
        set(value) = zzAtEOF.setBoolean(lexer, value)
    var i: BitSet?
        get() = zzFin.get(lexer) as BitSet?
        set(value) = zzFin.set(lexer, value)
    val j: StateStack get() = StateStack(stateStack.get(lexer) as org.intellij.markdown.lexer.Stack<Int>)
    var k: Int
        get() = codeSpanBacktickslength.getInt(lexer)
        set(value) = codeSpanBacktickslength.setInt(lexer, value)
    val l: Delimited get() = Delimited(parseDelimited.get(lexer))

    fun a(): Boolean = canInline.invoke(lexer) as Boolean

    fun b(type: IElementType): IElementType = getReturnGeneralized.invoke(lexer, type) as IElementType

    fun c() {
        popState.invoke(lexer)
    }

    fun d(index: Int): Char = lexer.yycharat(index)

    fun e(): Int = lexer.yylength()

    fun f(number: Int) = lexer.yypushback(number)

    companion object {
        private val zzState = field(lexerClass, "zzState")
        private val state = field(lexerClass, "state")
        private val zzBuffer = field(lexerClass, "zzBuffer")
        private val zzMarkedPos = field(lexerClass, "zzMarkedPos")
        private val zzCurrentPos = field(lexerClass, "zzCurrentPos")
        private val tokenStart = field(lexerClass, "tokenStart")
        private val zzEndRead = field(lexerClass, "zzEndRead")
        private val zzAtEOF = field(lexerClass, "zzAtEOF")
        private val zzFin = field(lexerClass, "zzFin")
        private val stateStack = field(lexerClass, "stateStack")
        private val codeSpanBacktickslength = field(lexerClass, "codeSpanBacktickslength")
        private val parseDelimited = field(lexerClass, "parseDelimited")
        private val canInline = method(lexerClass, "canInline")
        private val getReturnGeneralized = method(lexerClass, "getReturnGeneralized", IElementType::class.java)
        private val popState = method(lexerClass, "popState")

        private fun table(name: String): IntArray = field(lexerClass, name).get(null) as IntArray

        val m: IntArray by lazy { table("ZZ_LEXSTATE") }
        val p: IntArray by lazy { table("ZZ_ACTION") }
        val q: IntArray by lazy { table("ZZ_ROWMAP") }
        val r: IntArray by lazy { table("ZZ_TRANS") }
        val s: Array<String> by lazy { field(lexerClass, "ZZ_ERROR_MSG").get(null) as Array<String> }
        val t: IntArray by lazy { table("ZZ_ATTRIBUTE") }
    }
}

object a_2 {
    private val companionClass = _GFMLexer.Companion::class.java
    private val getDelimiterTokenType = method(companionClass, "getDelimiterTokenType", Char::class.javaPrimitiveType!!)
    private val zzCMap = method(companionClass, "zzCMap", Int::class.javaPrimitiveType!!)

    /**
     * The c_2.Companion argument is ignored; the call always goes to the lexer's own Companion.
     */
    @Suppress("UNUSED_PARAMETER")
    fun a(companion: c_2.Companion, ch: Char): IElementType =
        getDelimiterTokenType.invoke(_GFMLexer.Companion, ch) as IElementType

    @Suppress("UNUSED_PARAMETER")
    fun b(companion: c_2.Companion, codePoint: Int): Int = zzCMap.invoke(_GFMLexer.Companion, codePoint) as Int
}
