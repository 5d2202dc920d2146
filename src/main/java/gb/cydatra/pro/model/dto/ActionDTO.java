/*
 * Parcelable wrapper that carries one Action together with its child actions between Android
 * components. writeToParcel writes the action as a Serializable and then the child list, and the
 * protected Parcel constructor, reached through CREATOR, reads them back in that same order, so
 * the two must change together.
 */
package gb.cydatra.pro.model.dto;

import android.os.Parcel;
import android.os.Parcelable;

import gb.cydatra.pro.data.source.database.dbo.Action;

import java.util.ArrayList;
import java.util.List;

public class ActionDTO implements Parcelable
{
    private Action action;
    private List<Action> childActionList;

    public ActionDTO(Action action, List<Action> childActionList)
    {
        this.action = action;
        this.childActionList = childActionList;
    }

    @Override
	public int describeContents()
    {
		return 0;
	}

    public Action getAction()
    {
        return action;
    }

    public List<Action> getChildActionList()
    {
        return childActionList;
    }
	@Override
	public void writeToParcel(Parcel dest, int flags) {
        // Action must be Serializable for this call to compile; the action goes first because the
        // Parcel constructor reads it first.
        dest.writeSerializable(action);
        dest.writeList(childActionList);
	}

	public static final Parcelable.Creator<ActionDTO> CREATOR = new Parcelable.Creator<ActionDTO>() {
		@Override
		public ActionDTO createFromParcel(Parcel in)
        {
			return new ActionDTO(in);
		}

		@Override
		public ActionDTO[] newArray(int size) {
			return new ActionDTO[size];
		}
	};

	protected ActionDTO(Parcel from) {
        action = (Action)from.readSerializable();
        // readList fills an existing list, so a fresh ArrayList is created here; Action's class
        // loader is needed to rebuild its elements.
        childActionList = new ArrayList<Action>();
        from.readList(childActionList, Action.class.getClassLoader());
	}

}
