/*
 * Mutable holder that pairs an int with a text label; both fields are public and are also exposed
 * through getters and setters.
 */
package app.data.model;

public class NumberText {
    public String text;
    public int number;

    public NumberText(int number, String text) {
        this.number = number;
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public int getNumber() {
        return number;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setNumber(int number) {
        this.number = number;
    }
}
