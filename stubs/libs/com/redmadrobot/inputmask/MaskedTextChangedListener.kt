/*
 * Stand-in for the input mask library (com.redmadrobot:input-mask-android, not served here): a
 * text watcher that formats a field by a mask as the user types. The mask's `[...]` blocks take
 * the user's characters (`0` a digit, `9` an optional digit, `A` a letter, `_` a letter or digit),
 * the rest is fixed text put in between. Only the members the app calls.
 */
package com.redmadrobot.inputmask

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

class MaskedTextChangedListener(
    format: String,
    private val field: EditText,
    private val valueListener: ValueListener?,
) : TextWatcher {

    /** Told the text after each change: whether every required slot is filled, the typed characters, the shown text. */
    interface ValueListener {
        fun onTextChanged(maskFilled: Boolean, extractedValue: String, formattedValue: String)
    }

    /** One place of the mask: a fixed character, or a slot that takes the characters [accepts] allows. */
    private class Slot(val fixed: Char?, val kind: Char = ' ') {
        val optional get() = kind == '9'
        fun accepts(c: Char) = when (kind) {
            '0', '9' -> c.isDigit()
            'A' -> c.isLetter()
            else -> c.isLetterOrDigit()
        }
    }

    private val slots: List<Slot> = buildList {
        var inBlock = false
        for (c in format) when {
            c == '[' -> inBlock = true
            c == ']' -> inBlock = false
            inBlock -> add(Slot(null, c))
            else -> add(Slot(c))
        }
    }

    private var editing = false

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        if (editing || s == null) return
        val text = s.toString()
        val formatted = StringBuilder()
        val extracted = StringBuilder()
        var ti = 0
        var filled = true
        for (slot in slots) {
            if (slot.fixed != null) {
                // Fixed text is put in as soon as something follows it; the user's own copy of it is taken over.
                if (ti >= text.length) continue
                if (text[ti] == slot.fixed) ti++
                formatted.append(slot.fixed)
            } else {
                while (ti < text.length && !slot.accepts(text[ti])) ti++
                if (ti >= text.length) {
                    if (!slot.optional) filled = false
                    continue
                }
                formatted.append(text[ti])
                extracted.append(text[ti])
                ti++
            }
        }
        val shown = formatted.toString()
        if (shown != text) {
            editing = true
            s.replace(0, s.length, shown)
            editing = false
            field.setSelection(field.text.length)
        }
        valueListener?.onTextChanged(filled, extracted.toString(), shown)
    }

    companion object {
        /** Formats the field by [format] from now on and tells [valueListener] each change. */
        @JvmStatic
        fun installOn(editText: EditText, format: String, valueListener: ValueListener?): MaskedTextChangedListener =
            MaskedTextChangedListener(format, editText, valueListener).also { editText.addTextChangedListener(it) }
    }
}
