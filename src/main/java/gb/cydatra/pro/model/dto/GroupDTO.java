/*
 * Parent group with its child groups, built either straight from Group objects or by converting
 * CategoryGroup objects. The fromCategory flag records which constructor ran, so callers can tell
 * category-based groups from plain ones.
 */
package gb.cydatra.pro.model.dto;

import gb.cydatra.pro.data.source.database.dbo.CategoryGroup;
import gb.cydatra.pro.model.database.dbo.Group;

import java.util.ArrayList;
import java.util.List;

public class GroupDTO {

    private final Group parentGroup;
    private final List<Group> childGroupList;
    private boolean fromCategory;

    /**
     * The child list is stored as passed, not copied.
     */
    public GroupDTO(Group parentGroup, List<Group> childGroupList) {
        this.parentGroup = parentGroup;
        this.childGroupList = childGroupList;
        fromCategory = false;
    }

    /**
     * The parent becomes a new Group with only id, code and name copied and the given shopRef.
     * Each child is converted by Group.fromCategoryGroup with that same shopRef, in list order.
     */
    public GroupDTO(CategoryGroup parentCategoryGroup, List<CategoryGroup> childCategoryList, String shopRef) {
        Group group = new Group();
        group.setId(parentCategoryGroup.getId());
        group.setCode(parentCategoryGroup.getCode());
        group.setName(parentCategoryGroup.getName());
        group.setShopRef(shopRef);
        this.parentGroup = group;
        this.childGroupList = new ArrayList<Group>();
        for (CategoryGroup childCategory : childCategoryList)
        {
            childGroupList.add(Group.fromCategoryGroup(childCategory, shopRef));
        }
        fromCategory = true;
    }

    public List<Group> getChildGroupList() {
        return childGroupList;
    }

    public Group getParentGroup() {
        return parentGroup;
    }

    public boolean isFromCategory() {
        return fromCategory;
    }
}
