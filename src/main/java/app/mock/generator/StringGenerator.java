/*
 * Produces mock strings: a random one of the supplied values, or else ten random lowercase
 * letters.
 */
package app.mock.generator;

import app.mock.MockProvider;

import java.util.Random;

public class StringGenerator extends RandomValuePicker implements MockProvider {
    private String randomLetters() {
        String charts = "abcdefghijkimnopqrstuvwxyz";
        StringBuilder builder = new StringBuilder();
        // Each of the ten characters is drawn on its own, so repeats are possible.
        for (int i = 0; i < 10; i++) {
            builder.append(charts.toCharArray()[new Random().nextInt(charts.toCharArray().length)]);
        }
        return builder.toString();
    }

    @Override
    public boolean supports(Class<?> type) {
        return String.class.isAssignableFrom(type);
    }

    @Override
    public Object create(Class<?> type, String[] values) {
        // The random letters are built on every call, before pickOrDefault decides whether
        // supplied values replace them.
        return pickOrDefault(values, new String[]{randomLetters()});
    }
}
