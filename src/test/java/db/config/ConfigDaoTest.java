/*
 * Checks ConfigDao against the Robolectric application's database: two saves under one key leave
 * the later value, and a key never saved reads back as an empty string, not null.
 */
package db.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sf.db.config.ConfigDataBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Config rows are kept one per key: saving a key again replaces its value; a missing key reads
 * as an empty string.
 */
@RunWith(RobolectricTestRunner.class)
public class ConfigDaoTest {

    /**
     * Builds a bean with only key and value set, the two fields this test's saves and reads depend
     * on.
     */
    private static ConfigDataBean config(String key, String value) {
        ConfigDataBean bean = new ConfigDataBean();
        bean.setKey(key);
        bean.setValue(value);
        return bean;
    }

    @Test
    public void savingAKeyAgainReplacesItsValue() {
        ConfigDao dao = new ConfigDao(RuntimeEnvironment.getApplication());
        assertTrue(dao.saveConfig(config("h5_host", "first")));
        assertTrue(dao.saveConfig(config("h5_host", "second")));

        assertEquals("second", dao.getValue("h5_host"));
        assertEquals("", dao.getValue("missing"));
    }
}
