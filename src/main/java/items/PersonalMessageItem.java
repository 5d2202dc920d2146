package items;

import gb.cydatra.pro.model.database.dbo.PersonalMessage;

/**
 * A stored personal message for the list, with the code of the shop that was current when it was
 * read (-1 when none was).
 */
public class PersonalMessageItem {
    private final PersonalMessage message;
    private final int shopCode;

    public PersonalMessageItem(PersonalMessage message, int shopCode) {
        this.message = message;
        this.shopCode = shopCode;
    }
}
