package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** Keeps the voice screen's chosen position in its language list. */
public class LanguageStore {
    private final SharedPreferences preferences;

    public LanguageStore(Context context) {
        preferences = context.getSharedPreferences("language", Context.MODE_PRIVATE);
    }

    /** The saved position, 0 when none was saved. */
    public int loadPosition() {
        return preferences.getInt("position", 0);
    }

    public void savePosition(int position) {
        preferences.edit().putInt("position", position).apply();
    }
}
