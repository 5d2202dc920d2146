package veldetra.ui;

import gb.cydatra.pro.ui.screen.veldetra.VeldeTraPayload;

/**
 * Assisted factory interface for the VeldeTraViewModel.
 */
public interface VeldeTraFactory {
  /**
   * Each call returns a view model bound to the given payload.
   */
  VeldeTraViewModel create(VeldeTraPayload payload);
}
