package app.mock.generator;

import java.util.Random;

public class RandomValuePicker {
    private String pickRandom(String[] strings) {
        return strings[new Random().nextInt(strings.length)];
    }

    public String pickOrDefault(String[] strings, String[] defaults) {
        return strings != null ? pickRandom(strings) : pickRandom(defaults);
    }
}
