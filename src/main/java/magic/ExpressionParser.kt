/*
 * Builds a tree of lambdas by recursive descent. parseSum handles + and - and calls parseProduct
 * for * and /, which calls parseFactor for signs, brackets and numbers, so * and / bind tighter.
 * All three share pos, the read index, and evaluate recomputes the tree on every call.
 */
package magic

/**
 * Parses an arithmetic expression with + - * /, parentheses, signs and decimals into a tree.
 * A malformed expression throws IllegalArgumentException.
 */
class ExpressionParser(private val text: String) {
    fun interface Expression {
        fun evaluate(): Double
    }

    private var pos = 0

    fun parse(): Expression {
        val expression = parseSum()
        // Spaces are not skipped: in "1 + 2" the sum stops at the space, and this check fails at
        // index 1.
        require(pos == text.length) { "unexpected '${text[pos]}' at $pos" }
        return expression
    }

    private fun parseSum(): Expression {
        var left = parseProduct()
        while (pos < text.length && (text[pos] == '+' || text[pos] == '-')) {
            val op = text[pos++]
            // Copying left into a val is needed because a lambda that captured the var would see
            // its later value and call itself forever.
            val l = left
            val r = parseProduct()
            // Operators chain to the left, so 8-3-2 builds (8-3)-2 = 3.
            left = if (op == '+') Expression { l.evaluate() + r.evaluate() } else Expression { l.evaluate() - r.evaluate() }
        }
        return left
    }

    private fun parseProduct(): Expression {
        var left = parseFactor()
        while (pos < text.length && (text[pos] == '*' || text[pos] == '/')) {
            val op = text[pos++]
            val l = left
            val r = parseFactor()
            // Division by zero does not throw; Double gives Infinity or NaN.
            left = if (op == '*') Expression { l.evaluate() * r.evaluate() } else Expression { l.evaluate() / r.evaluate() }
        }
        return left
    }

    private fun parseFactor(): Expression {
        require(pos < text.length) { "expression ends early" }
        val c = text[pos]
        if (c == '+' || c == '-') {
            pos++
            val inner = parseFactor()
            return if (c == '-') Expression { -inner.evaluate() } else inner
        }
        if (c == '(') {
            pos++
            val inner = parseSum()
            require(pos < text.length && text[pos] == ')') { "missing ')'" }
            pos++
            return inner
        }
        val start = pos
        while (pos < text.length && (text[pos].isDigit() || text[pos] == '.')) pos++
        require(pos > start) { "unexpected '$c' at $start" }
        val value = text.substring(start, pos).toDouble()
        return Expression { value }
    }
}
