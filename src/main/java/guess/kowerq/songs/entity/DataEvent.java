package guess.kowerq.songs.entity;

/**
 * Carries the recognition server's answer to the screen that asked for it.
 */
public class DataEvent {

    private final String data;

    public DataEvent(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }
}
