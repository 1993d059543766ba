/*
 * Holds the built-in generators and returns the value from the first one that supports a class. It
 * returns null when none does, which lets the caller fall back to building the object itself.
 */
package app.mock;

import app.mock.generator.BooleanGenerator;
import app.mock.generator.DateGenerator;
import app.mock.generator.NumberGenerator;
import app.mock.generator.StringGenerator;

import java.util.ArrayList;
import java.util.List;

public class MockRegistry {
    public final List<MockProvider> providers = new ArrayList<>();

    public MockRegistry() {
        // Order matters, because the first supporting provider wins.
        providers.add(new BooleanGenerator());
        providers.add(new DateGenerator());
        providers.add(new NumberGenerator());
        providers.add(new StringGenerator());
    }

    public Object createMock(Class clazz, String names[]) {
        for (MockProvider provider : this.providers) {
            if (provider.supports(clazz)) {
                return provider.create(clazz, names);
            }
        }
        return null;
    }
}
