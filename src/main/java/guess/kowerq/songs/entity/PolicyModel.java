/*
 * Policy reply with a status code, a message and a nested obj carrying a single string,
 * privContent, all held in public fields.
 */
package guess.kowerq.songs.entity;

public class PolicyModel {

    public static final int SUCCESSCODE = 200;
    public static final int USEREXISTCODE = 1;
    public static final int ERRORCODE = 0;

    public int code;
    public String msg;
    public Obj obj;

    public static class Obj {

        public String privContent;

    }
}
