/*
 * Holds one server message string, set in the constructor and never changed afterwards.
 */
package gb.cydatra.pro.domain.legacy.dto;

public class BaseDTO {
    private final String serverMessage;

    public BaseDTO(String serverMessage) {
        this.serverMessage = serverMessage;
    }

    public String getServerMessage() {
        return serverMessage;
    }
}
