/*
 * Base for results that carry a message string returned by the server.
 */
package gb.cydatra.pro.model.dto;

public class BaseDTO
{
    private final String serverMessage;

    public BaseDTO(String serverMessage)
    {
        this.serverMessage = serverMessage;
    }

    public String getServerMessage() {
        return serverMessage;
    }
}
