package guess.kowerq.songs.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceHelper {

    private final Context context;
    private final String prefsName;

    public PreferenceHelper(Context context, String prefsName) {
        this.context = context;
        this.prefsName = prefsName;
    }

    private SharedPreferences getPreferences() {
        // The preferences are looked up by name on every call, so all helpers built with the same
        // name share one file.
        return context.getSharedPreferences(prefsName,
                Context.MODE_PRIVATE);
    }

    private SharedPreferences.Editor getEditor() {
        return getPreferences().edit();
    }
    public boolean getBoolean(String key, boolean defaultValue) {
        return getPreferences().getBoolean(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        // apply updates memory at once and writes to disk in the background. A getBoolean right
        // after it already sees the new value.
        getEditor().putBoolean(key, value).apply();
    }
}
