/*
 * Notification delivery choices, each tied to a fixed abbreviation string and a string resource
 * for its display name. getByAbbreviated matches on the stored abbreviation, while getByName
 * compares against the localized text from the given Context, so its result depends on the current
 * resources.
 */
package gb.cydatra.pro.model.dto;

import android.content.Context;

import gb.cydatra.pro.R;

public enum NotificationVariants
{
    PUSH("Пуш", R.string.notification_push),
    SMS("СМС", R.string.notification_sms),
    DND("НеОповещать", R.string.notification_dnd);

    private final int nameStringResId;
    private final String abbr;
    private NotificationVariants (String abbr, int rIntRef)
    {
        this.abbr = abbr;
        this.nameStringResId = rIntRef;
    }

    public String getAbbreviatedName()
    {
        return abbr;
    }

    public String getFullName(Context context)
    {
        return context.getString(nameStringResId);
    }

    public static NotificationVariants getByAbbreviated(String abbrName)
    {
        for (NotificationVariants item : NotificationVariants.values())
        {
            // The constant's value is the receiver of equals, so a null argument finds no match
            // and ends in null instead of throwing.
            if (item.getAbbreviatedName().equals(abbrName)) return item;
        }

        // Callers get null, not an exception, for an unknown abbreviation.
        return null;
    }
    public static NotificationVariants getByName(Context context, String name)
    {
        for (NotificationVariants item : NotificationVariants.values())
        {
            if (item.getFullName(context).equals(name)) return item;
        }

        return null;
    }
}
