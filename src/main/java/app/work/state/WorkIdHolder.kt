/*
 * Wraps a WorkGenerationalId in an object that trackers hand out.
 */
package app.work.state

import androidx.work.impl.model.WorkGenerationalId

class WorkIdHolder(val id: WorkGenerationalId)
