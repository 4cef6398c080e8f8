package guess.kowerq.songs.entity;

public class ApiConfig {
    /**
     * Ends with a slash and the paths below have none at the start, so baseUrl + path gives
     * exactly one separator. The system property songs.baseUrl points it at another server.
     */
    public static String baseUrl = System.getProperty("songs.baseUrl", "http://203.0.113.10/m/");
    public static final String queryConfigByKey = "api/queryConfigByKey";
    public static final String getPolicy = "api/getPolicy";
}
