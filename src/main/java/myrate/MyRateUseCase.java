/*
 * Builds a MyRateViewModel from a payload supplied at call time.
 */
package myrate;

import gb.cydatra.pro.ui.screen.ratings.myrate.MyRatePayload;

public interface MyRateUseCase {

    MyRateViewModel create(MyRatePayload arg);
}
