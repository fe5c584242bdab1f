/*
 * Turns the text held by lexer into Markdown element types. nextToken runs a longest-match walk
 * over the state tables shared through c_2, maps the accepting state to an action number and
 * switches on it, which may change lexer fields, loop back to scan again, or return a type.
 * advance wraps nextToken: it records tokenEnd and skips repeats of a type listed in skipTypes.
 * The scanner and lexer share position and state fields, so calls must go through one scanner in
 * order. Once input is exhausted, nextToken returns null.
 */
package app.tokenizer

import b7.c_2
import d7.q
import java.util.BitSet
import org.intellij.markdown.IElementType
import org.intellij.markdown.MarkdownTokenTypes
import org.intellij.markdown.flavours.gfm.GFMTokenTypes

/**
 * A stateful scanner that reads the tokens of [lexer] one at a time.
 */
class TokenScanner(val lexer: c_2) {

    /**
     * Set in advance to lexer.f plus lexer.e(), both read before nextToken runs.
     */
    var tokenEnd: Int = 0
    var currentToken: IElementType? = null
    /**
     * Not assigned in this class. advance compares the new token against it, and while it is null
     * no token is skipped.
     */
    var previousToken: IElementType? = null

    var buffer = ""

    var markStart = 0
    var markEnd = 0
    var markLength = 0

    companion object {
        /**
         * With previousToken TEXT, a new TEXT result is read past. A repeated BLOCK_QUOTE is
         * returned, since it is not listed here.
         */
        val skipTypes: Set<IElementType> = setOf(
            MarkdownTokenTypes.TEXT,
            MarkdownTokenTypes.WHITE_SPACE,
            MarkdownTokenTypes.CODE_LINE,
            MarkdownTokenTypes.LINK_ID,
            MarkdownTokenTypes.LINK_TITLE,
            MarkdownTokenTypes.URL,
            MarkdownTokenTypes.AUTOLINK,
            MarkdownTokenTypes.EMAIL_AUTOLINK,
            MarkdownTokenTypes.BAD_CHARACTER
        )
    }

    /**
     * Reads the next token, repeating while it equals [previousToken] and that type is in [skipTypes].
     */
    fun advance() {
        // A null from nextToken never equals a non-null previousToken, so end of input always ends
        // this loop.
        do {
            val start = lexer.f
            tokenEnd = start + lexer.e()
            currentToken = nextToken()
            val previous = previousToken
        } while (currentToken == previous && previous != null && previous in skipTypes)
    }

    /**
     * Runs the table-driven lexer until it produces a token; returns null at the end of input.
     */
    fun nextToken(): IElementType? {
        // limit and input are cached. They are refreshed from lexer.g and lexer.c only when the
        // walk reaches limit while lexer.h is false.
        var limit = lexer.g
        var input = lexer.c
        val attributes = c_2.t
        val transitions = c_2.r
        val rowOffsets = c_2.q

        scan@ while (true) {
            // Each pass starts at lexer.d, seeds lexer.f and lexer.e with it, and takes its start
            // state from c_2.m indexed by lexer.b.
            var position = lexer.d
            lexer.f = position
            lexer.e = position
            var accepted = c_2.m[lexer.b]
            lexer.a = accepted
            var markedPos = position
            // The start state counts as a match only when bit 1 of its attribute is set. Otherwise
            // accepted stays -1 until a later state qualifies.
            if ((attributes[accepted] and 1) != 1) {
                accepted = -1
            }

            // Longest match over the state tables
            var codePoint = -1
            while (true) {
                if (position >= limit) {
                    if (!lexer.h) {
                        lexer.e = position
                        lexer.d = markedPos
                        input = lexer.c
                        limit = lexer.g
                    }
                    codePoint = -1
                    break
                }
                // Reads a whole code point, so a surrogate pair moves position by 2.
                codePoint = Character.codePointAt(input, position)
                position += Character.charCount(codePoint)
                // The next state sits at the column from b7.a_2.b for the code point plus the row
                // offset of the current state. A value of -1 means no transition, and the walk
                // ends.
                val next = transitions[b7.a_2.b(c_2.Companion, codePoint) + rowOffsets[lexer.a]]
                if (next == -1) {
                    break
                }
                lexer.a = next
                val flags = attributes[next]
                // A non-accepting state keeps walking without moving markedPos, so the match falls
                // back to the last accepting position.
                if ((flags and 1) != 1) {
                    continue
                }
                markedPos = position
                accepted = next
                // Bit 8 ends the walk at once, with no attempt at a longer match.
                if ((flags and 8) == 8) {
                    break
                }
            }
            // The next scan resumes at the end of the longest accepted match.
            lexer.d = markedPos

            // An empty match at end of input sets lexer.h and returns null. For example, a pass
            // that starts at limit gets codePoint -1 with lexer.f equal to lexer.e.
            if (codePoint == -1 && lexer.f == lexer.e) {
                lexer.h = true
                return null
            }
            // c_2.p maps the accepting state to the action number switched on below. A -1 is left
            // as is and falls to the else branch.
            if (accepted >= 0) {
                accepted = c_2.p[accepted]
            }

            // TEXT is returned by action 3, by action 16 when lexer.a() is true, and by action 21
            // after it moves lexer.d.
            var result: IElementType? = MarkdownTokenTypes.TEXT
            when (accepted) {
                // Action 1 yields no token: after calling lexer.f and lexer.c it scans again.
                1 -> {
                    lexer.f(lexer.e())
                    lexer.c()
                    continue@scan
                }
                2 -> return MarkdownTokenTypes.BLOCK_QUOTE
                3 -> {}
                4 -> result = MarkdownTokenTypes.WHITE_SPACE
                5 -> {
                    val newline = k6.r_2.I0(lexer.c.subSequence(lexer.f, markedPos).toString(), "\n", 0, false, 6)
                    // The search result for "\n" picks the token: 2 or more gives HARD_LINE_BREAK, 1 gives
                    // WHITE_SPACE, and anything lower gives EOL.
                    if (newline >= 2) {
                        lexer.f(lexer.e() - newline)
                        return MarkdownTokenTypes.HARD_LINE_BREAK
                    }
                    if (newline > 0) {
                        lexer.f(lexer.e() - newline)
                        result = MarkdownTokenTypes.WHITE_SPACE
                    } else {
                        if (lexer.b == 8) {
                            lexer.c()
                        }
                        // The offset loop starts at 1 and stops at the first '\n' or at lexer.e().
                        // Reaching lexer.e() means none was found, and then lexer.b is reset to 0.
                        var offset = 1
                        while (offset < lexer.e() && lexer.d(offset) != '\n') {
                            offset++
                        }
                        if (offset != lexer.e()) {
                            lexer.f(lexer.e() - offset)
                        } else {
                            lexer.b = 0
                            lexer.f(lexer.e() - 1)
                        }
                        return MarkdownTokenTypes.EOL
                    }
                }
                6 -> return MarkdownTokenTypes.EXCLAMATION_MARK
                7 -> return b7.a_2.a(c_2.Companion, lexer.d(0))
                // Actions 8, 9, 11, 12, 13 and 16 fall back to lexer.l.b when their check on
                // lexer.a() or on the first character fails.
                8 -> return if (lexer.a()) GFMTokenTypes.DOLLAR else lexer.l.b
                9 -> return if (lexer.a()) MarkdownTokenTypes.EMPH else lexer.l.b
                10 -> return MarkdownTokenTypes.COLON
                11 -> {
                    if (lexer.a()) {
                        lexer.k = lexer.e()
                        // lexer.b is saved on lexer.j before it becomes 8. Action 13 restores it
                        // from lexer.j.a(), first calling lexer.j.a() once more if lexer.b is 8.
                        // Action 14 clears lexer.k when lexer.e() equals it.
                        lexer.j.add(lexer.b)
                        lexer.b = 8
                        return MarkdownTokenTypes.BACKTICK
                    }
                    return lexer.l.b
                }
                12 -> return if (lexer.a()) GFMTokenTypes.TILDE else lexer.l.b
                13 -> {
                    if (lexer.d(0) == lexer.l.a) {
                        if (lexer.b == 8) {
                            lexer.j.a()
                        }
                        lexer.b = (lexer.j.a() as Number).toInt()
                        return b7.a_2.a(c_2.Companion, lexer.d(0))
                    }
                    return lexer.l.b
                }
                14 -> {
                    if (lexer.e() == lexer.k) {
                        lexer.k = 0
                        lexer.c()
                    }
                    return MarkdownTokenTypes.BACKTICK
                }
                15 -> {
                    lexer.d = Character.offsetByCodePoints(input, lexer.f, 1)
                    return MarkdownTokenTypes.HARD_LINE_BREAK
                }
                16 -> if (!lexer.a()) return lexer.l.b
                17 -> return MarkdownTokenTypes.HTML_TAG
                18 -> return lexer.b(MarkdownTokenTypes.EMAIL_AUTOLINK)
                19 -> return lexer.b(MarkdownTokenTypes.AUTOLINK)
                20 -> {
                    // Trim trailing punctuation and unbalanced closing parentheses, or repeated slashes
                    var end = lexer.e()
                    var index = end - 1
                    if (lexer.d(index) != '/') {
                        // depth is computed once, at the first ')' met, by counting ')' minus '('
                        // back from there. Each later ')' uses one unit. For the match a(b)),
                        // depth is 1, so one ')' is dropped and a(b) stays.
                        var depth = -1
                        while (-1 < index) {
                            val ch = lexer.d(index)
                            if (ch == ')') {
                                if (depth == -1) {
                                    depth = 0
                                    var back = index
                                    while (-1 < back) {
                                        val other = lexer.d(back)
                                        if (other == ')') {
                                            depth++
                                        } else if (other == '(') {
                                            depth--
                                            if (depth <= 0) {
                                                break
                                            }
                                        }
                                        back--
                                    }
                                }
                                if (depth <= 0) {
                                    break
                                }
                                depth--
                            } else if (k6.r_2.H0(".,:;!?\"'*_~]`", ch, 0, false, 6) == -1) {
                                break
                            }
                            end--
                            index--
                        }
                        lexer.f(lexer.e() - end)
                    } else {
                        // While the character at end - 2 is '/', end steps back one.
                        while (lexer.d(end - 2) == '/') {
                            end--
                        }
                        lexer.f(lexer.e() - end)
                    }
                    return GFMTokenTypes.GFM_AUTOLINK
                }
                21 -> {
                    // Trailing context: find where the leading part of the match ends
                    var offset = lexer.f
                    // The BitSet in lexer.i is reused. A new one sized input.length + 1 is made
                    // when it is null or its q is not above input.length.
                    val current = lexer.i
                    if (current == null || current.q <= input.length) {
                        lexer.i = d7.a_2(input.length + 1)
                    }
                    val finals: BitSet = lexer.i!!
                    var state = 5
                    // The forward pass from state 5 marks each offset up to lexer.d where the
                    // state reached is accepting. Offsets past the walk are cleared.
                    while (state != -1 && offset < lexer.d) {
                        finals.set(offset, (attributes[state] and 1) == 1)
                        val cp = Character.codePointAt(input, offset)
                        offset += Character.charCount(cp)
                        state = transitions[b7.a_2.b(c_2.Companion, cp) + rowOffsets[state]]
                    }
                    if (state != -1) {
                        finals.set(offset, (attributes[state] and 1) == 1)
                        offset++
                    }
                    while (offset <= lexer.d) {
                        finals.clear(offset)
                        offset++
                    }
                    var end = lexer.d
                    // The backward pass from state 6 moves end back one code point at a time until
                    // end was marked forward and the backward state is accepting. That end becomes
                    // lexer.d, the next resume point.
                    var backState = 6
                    while (!finals.get(end) || (attributes[backState] and 1) != 1) {
                        val cp = Character.codePointBefore(input, end)
                        end -= Character.charCount(cp)
                        backState = transitions[b7.a_2.b(c_2.Companion, cp) + rowOffsets[backState]]
                    }
                    lexer.d = end
                }
                in 22..42 -> continue@scan
                else -> {
                    // Any other action number, including -1 when no state was accepted, throws
                    // Error with c_2.s[1], or with c_2.s[0] if reading index 1 throws.
                    val messages = c_2.s
                    val message = try {
                        messages[1]
                    } catch (e: Exception) {
                        messages[0]
                    }
                    throw Error(message)
                }
            }
            return result
        }
    }
}
