/* Stand-in for the chat library's shop entry (see app.image2.ChatSdk): a shop and its partner. */
package app.store;

public final class StoreInfo {
    public final String storeReference;
    public final String storeName;
    public final int partnerCode;
    public final String partnerName;
    public final int agentCode;
    public final String partnerAvatar;

    public StoreInfo(String storeReference, String storeName, int partnerCode, String partnerName,
            int agentCode, String partnerAvatar) {
        this.storeReference = storeReference;
        this.storeName = storeName;
        this.partnerCode = partnerCode;
        this.partnerName = partnerName;
        this.agentCode = agentCode;
        this.partnerAvatar = partnerAvatar;
    }
}
