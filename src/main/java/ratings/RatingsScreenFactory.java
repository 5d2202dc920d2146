/*
 * Turns a RatingsPayload into a RatingsViewModel; RatingsScreenProvider implements it through
 * RatingsComponent.
 */
package ratings;

import gb.cydatra.pro.ui.screen.ratings.RatingsPayload;

public interface RatingsScreenFactory {
   public RatingsViewModel create(RatingsPayload payload);
}
