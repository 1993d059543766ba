/*
 * Holds one item's name, code, unit and label, plus a quantity that defaults to 0. The fields are
 * public and also exposed through getters and setters that do no checks.
 */
package app.model;

public class ItemInfo {
    public String name;
    public String code;
    public String unit;
    public String label;
    public int quantity = 0;

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public String getUnit() {
        return unit;
    }

    public String getLabel() {
        return label;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }
}
