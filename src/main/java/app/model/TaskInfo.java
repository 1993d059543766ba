/*
 * Holds one task's fields: type, title, code, address, content, city, status, remark, creator,
 * updatedAt, owner, phone and an int count. Every field except count is a String. The fields are
 * public and also exposed through getters and setters that do no checks or conversion.
 */
package app.model;

public class TaskInfo {
    public String type;
    public String title;
    public String code;
    public String address;
    public String content;
    /**
     * As a primitive int it defaults to 0, so an unset count cannot be told apart from a count of
     * zero.
     */
    public int count;
    public String city;
    public String status;
    public String remark;
    public String creator;
    /**
     * Kept as text; nothing here parses it or checks its format.
     */
    public String updatedAt;
    public String owner;
    public String phone;


    public String getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public String getCode() {
        return code;
    }

    public int getCount() {
        return count;
    }

    public String getAddress() {
        return address;
    }

    public String getPhone() {
        return phone;
    }

    public String getCreator() {
        return creator;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public String getOwner() {
        return owner;
    }

    public String getCity() {
        return city;
    }

    public String getTitle() {
        return title;
    }

    public String getStatus() {
        return status;
    }

    public String getRemark() {
        return remark;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
