package guess.kowerq.songs;

import android.app.Application;

import guess.kowerq.songs.util.HttpClientInitializer;

import java.io.File;

public class App extends Application {

    private static App context;

    public static App getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        HttpClientInitializer.init(this);
    }

    /**
     * The folder for recordings; the caller creates it when it is missing.
     */
    public String getRecordDir() {
        return new File(getExternalFilesDir(null), "record").getAbsolutePath();
    }
}
