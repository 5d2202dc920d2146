package gb.cydatra.pro.model.api.response.dataContainer;

import gb.cydatra.pro.model.database.dbo.PersonalMessage;

import java.util.List;

/**
 * Read from the "fenmeNia" key. The list is null when the key is absent.
 */
public class FenmeNiaDataContainer {

    private List<PersonalMessage> fenmeNia;

    public List<PersonalMessage> getFenmeNia() {
        return fenmeNia;
    }

    public FenmeNiaDataContainer setFenmeNia(final List<PersonalMessage> fenmeNia) {
        this.fenmeNia = fenmeNia;
        return this;
    }
}
