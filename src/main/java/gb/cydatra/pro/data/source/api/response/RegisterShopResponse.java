/*
 * Adds nothing to BaseResponse except the constant $stable, set to 8.
 */
package gb.cydatra.pro.data.source.api.response;

public final class RegisterShopResponse extends BaseResponse{
    public static final int $stable = 8;
}
