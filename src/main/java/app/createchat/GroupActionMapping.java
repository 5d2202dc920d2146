/*
 * Two lookup arrays, identical in content, each map a GroupAction ordinal to a switch case number:
 * 1 for CREATE_GROUP and 2 for ADD_MEMBERS.
 */
package app.createchat;

public abstract class GroupActionMapping {
    // Ordinal-to-case lookup tables for switches over GroupAction.
    public static final int[] $SwitchMap$app$createchat$GroupAction = new int[GroupAction.values().length];
    public static final int[] $SwitchMap$app$createchat$GroupAction$;

    static {
        GroupAction createGroup = GroupAction.CREATE_GROUP;
        $SwitchMap$app$createchat$GroupAction[createGroup.ordinal()] = 1;
        GroupAction addMembers = GroupAction.ADD_MEMBERS;
        $SwitchMap$app$createchat$GroupAction[addMembers.ordinal()] = 2;
        // Sized from GroupAction.values() like the first array; a constant not assigned here keeps
        // entry 0.
        $SwitchMap$app$createchat$GroupAction$ = new int[GroupAction.values().length];
        $SwitchMap$app$createchat$GroupAction$[createGroup.ordinal()] = 1;
        $SwitchMap$app$createchat$GroupAction$[addMembers.ordinal()] = 2;
    }

    public GroupActionMapping() {
    }
}
