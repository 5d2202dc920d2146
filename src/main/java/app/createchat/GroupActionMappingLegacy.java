/*
 * One array maps each GroupAction ordinal to case 1 or 2, with the same values as
 * GroupActionMapping, filled once at class load.
 */
package app.createchat;

public abstract class GroupActionMappingLegacy {
    // Ordinal-to-case lookup table for switches over GroupAction.
    public static final int[] $SwitchMap$app$createchat$GroupAction = new int[GroupAction.values().length];

    static {
        $SwitchMap$app$createchat$GroupAction[GroupAction.CREATE_GROUP.ordinal()] = 1;
        $SwitchMap$app$createchat$GroupAction[GroupAction.ADD_MEMBERS.ordinal()] = 2;
    }

    public GroupActionMappingLegacy() {
    }
}
