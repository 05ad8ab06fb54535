/*
 * Builds a PilotRichText by appending each block's text to one buffer in call order, with nothing
 * between the parts.
 */
package com.dralanor.pilot.components

/**
 * Text built from parts, such as translated phrases and separators, that are joined in order.
 */
data class PilotRichText(val text: String) {

    class TextBuilder {
        internal val parts = StringBuilder()

        fun append(text: String) {
            parts.append(text)
        }
    }

    class Builder {
        private val text = StringBuilder()

        /** Adds one part; what the block appends follows the earlier parts directly. */
        fun appendText(block: TextBuilder.() -> Unit) {
            // For example, appendText { append("a"); append("b") } followed by appendText {
            // append("c") } gives "abc".
            text.append(TextBuilder().apply(block).parts)
        }

        /**
         * Can be called repeatedly; each call gives the text so far.
         */
        fun toRichText() = PilotRichText(text.toString())
    }
}
