/*
 * Joins ImmutableList and ImmutableCollection, adding addAllElements and a builder whose build
 * returns this type. ImmutableListHelper.subList only forwards to
 * ImmutableList.ListDefaults.subList, so implementations can reuse that shared sublist logic.
 */
package app.collect;

import java.util.Collection;
import java.util.List;

public interface ImmutableList2 extends ImmutableList, ImmutableCollection {

    interface ImmutableListBuilder extends List, Collection, Pa.b_2, Pa.d_2 {
        ImmutableList2 build();
    }

    abstract class ImmutableListHelper {
        public static ImmutableList subList(ImmutableList2 immutableList2, int fromIndex, int toIndex) {
            return ImmutableList.ListDefaults.subList(immutableList2, fromIndex, toIndex);
        }
    }

    ImmutableList2 addAllElements(Collection collection);

    ImmutableListBuilder builder();
}
