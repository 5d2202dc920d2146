/*
 * Injects a MyRateUseCase into a fragment by assigning its assistedFactory field directly.
 */
package myrate;

public abstract class MyRateBinder {

    public static void bindUseCase(MyRateFragment fragment,
            MyRateUseCase useCase) {
        fragment.assistedFactory = useCase;
    }
}
