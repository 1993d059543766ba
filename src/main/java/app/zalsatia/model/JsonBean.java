/*
 * Gives subclasses a toString that serialises their fields to JSON with Gson.
 */
package app.zalsatia.model;

import com.google.gson.Gson;

public class JsonBean {

    @Override
    public String toString() {

        return new Gson().toJson(this);
    }
}
