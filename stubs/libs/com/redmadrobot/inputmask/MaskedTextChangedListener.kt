/*
 * Stand-in for the input mask library (not served by the registries here): a text watcher that
 * lays the typed characters into a mask such as "+7 ([000]) [000]-[00]-[00]" and tells the
 * listener the value typed into its slots and whether every mandatory slot is filled. Brackets
 * hold the slots ("0" a digit, "9" an optional digit, "A"/"a" a letter, "_" a letter or digit);
 * the characters outside them are written as they stand (a typed one that matches is taken as it).
 * Only the members the app calls.
 */
package com.redmadrobot.inputmask

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

class MaskedTextChangedListener(
    private val format: String,
    private val field: EditText,
    private val valueListener: ValueListener? = null
) : TextWatcher {

    interface ValueListener {
        fun onTextChanged(maskFilled: Boolean, extractedValue: String, formattedValue: String)
    }

    private var editing = false

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        if (editing || s == null) return
        val (formatted, extracted, filled) = apply(s.toString())
        editing = true
        if (formatted != s.toString()) {
            s.replace(0, s.length, formatted)
            field.setSelection(formatted.length)
        }
        editing = false
        valueListener?.onTextChanged(filled, extracted, formatted)
    }

    /** The text laid into the mask: the formatted text, the slots' characters, every mandatory slot filled. */
    fun apply(text: String): Triple<String, String, Boolean> {
        val formatted = StringBuilder()
        val extracted = StringBuilder()
        val pending = StringBuilder()
        var input = 0
        var index = 0
        var filled = true
        while (index < format.length) {
            val c = format[index]
            if (c == '[') {
                val end = format.indexOf(']', index).let { if (it < 0) format.length else it }
                for (slot in format.substring(index + 1, end)) {
                    while (input < text.length && !fits(slot, text[input])) input++
                    if (input < text.length) {
                        formatted.append(pending).append(text[input])
                        pending.setLength(0)
                        extracted.append(text[input])
                        input++
                    } else if (slot != '9') {
                        filled = false
                    }
                }
                index = end + 1
            } else {
                pending.append(c)
                // A written character stands in the text once a typed character follows it or matches it.
                if (input < text.length && text[input] == c) {
                    input++
                    formatted.append(pending)
                    pending.setLength(0)
                }
                index++
            }
        }
        return Triple(formatted.toString(), extracted.toString(), filled)
    }

    private fun fits(slot: Char, c: Char) = when (slot) {
        '0', '9' -> c.isDigit()
        'A', 'a' -> c.isLetter()
        '_' -> c.isLetterOrDigit()
        else -> c == slot
    }

    companion object {
        @JvmStatic
        fun installOn(editText: EditText, primaryFormat: String, valueListener: ValueListener? = null): MaskedTextChangedListener =
            MaskedTextChangedListener(primaryFormat, editText, valueListener).also {
                editText.addTextChangedListener(it)
                it.afterTextChanged(editText.text)
            }
    }
}
