/*
 * Returns a uniformly random element of the supplied strings, or of the defaults when the supplied
 * array is null or empty.
 */
package app.mock.generator;

import java.util.Random;

public class RandomValuePicker {
    private String pickRandom(String[] strings) {
        return strings[new Random().nextInt(strings.length)];
    }

    public String pickOrDefault(String[] strings, String[] defaults) {
        return strings != null && strings.length > 0 ? pickRandom(strings) : pickRandom(defaults);
    }
}
