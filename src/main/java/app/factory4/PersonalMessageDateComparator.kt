/*
 * Supplies the date ordering that SortedFenmeNiaLoader applies.
 */
package app.factory4

import gb.cydatra.pro.domain.model.fenmenia.PersonalMessage

// Orders messages newest first.
class PersonalMessageDateComparator : Comparator<PersonalMessage> {
    override fun compare(left: PersonalMessage, right: PersonalMessage): Int {
        // Swapping the arguments inverts the order, so left date 3 and right date 5 give a
        // positive result, which puts 5 first.
        return compareValues(right.date, left.date)
    }
}
