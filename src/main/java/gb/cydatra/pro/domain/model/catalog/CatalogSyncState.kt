/*
 * Sealed hierarchy that limits catalog sync state to three cases, so a when-expression over it can
 * be exhaustive.
 */
package gb.cydatra.pro.domain.model.catalog

import java.util.Date

sealed class CatalogSyncState {

  /**
   * The date may be null even on success.
   */
  data class Success(val date: Date?) :
    CatalogSyncState()

  data class Loading(val progress: Int) :
    CatalogSyncState()

  data class Failed(val throwable: Throwable?) :
    CatalogSyncState()
}
