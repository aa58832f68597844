package ab;

/**
 * One row of the list being built: the catalog item, its category, the quantity as typed and the
 * unit as the unit spinner's position in text form ("2" is the third unit). uid identifies the
 * catalog item, so the builder can refuse the same item twice.
 */
public class CartItem {

    private String uid;
    private String category;
    private String itemName;
    private String quantity;
    private String quantityType;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getQuantityType() {
        return quantityType;
    }

    public void setQuantityType(String quantityType) {
        this.quantityType = quantityType;
    }
}
