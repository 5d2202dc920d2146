package gb.cydatra.pro.model.api.exception;

import gb.cydatra.pro.data.source.api.exception.SwnnApiException;

/**
 * Данное исключение возникает при вызове функций, работа которых не может быть завершена из-за отключения этой функции на сервере
 */
public class FeatureNotEnabledException extends SwnnApiException {
    /**
     * The default message names auto order. Use the message constructor when another feature is
     * disabled.
     */
    public FeatureNotEnabledException() {
        super("Auto order not enabled.");
    }

    public FeatureNotEnabledException(String message) {
        super(message);
    }
}
