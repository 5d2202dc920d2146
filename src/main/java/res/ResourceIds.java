package res;

public abstract class ResourceIds {
    /**
     * Static and not final, so any reassignment changes the id for every reader.
     */
    public static int toolbarResId = R.id.smart_chat_toolbar;
}
