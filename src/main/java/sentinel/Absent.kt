package sentinel

/** The marker of a slot that holds no value (TripleState). */
object Absent
