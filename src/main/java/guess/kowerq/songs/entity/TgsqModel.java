/*
 * Reply holding a string code, a description, an sid and a list of DataBean entries. Each entry
 * names a singer and a song with their ids, plus an int start time and end time. All state sits in
 * private fields behind plain getters and setters with no checks or defaults, so every value stays
 * null or zero until it is set.
 */
package guess.kowerq.songs.entity;

import java.util.List;

public class TgsqModel {

    /**
     * code is a String here, unlike the int code in AdConfigModel and PolicyModel, so compare it
     * with equals rather than ==.
     */
    private String code;
    private String desc;
    private String sid;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * start_time and end_time are plain ints with no unit or ordering enforced, so nothing
         * stops end_time from being below start_time.
         */
        private int end_time;
        private String singer;
        private String singer_id;
        private String song;
        private String song_id;
        private int start_time;

        public int getEnd_time() {
            return end_time;
        }

        public void setEnd_time(int end_time) {
            this.end_time = end_time;
        }

        public String getSinger() {
            return singer;
        }

        public void setSinger(String singer) {
            this.singer = singer;
        }

        public String getSinger_id() {
            return singer_id;
        }

        public void setSinger_id(String singer_id) {
            this.singer_id = singer_id;
        }

        public String getSong() {
            return song;
        }

        public void setSong(String song) {
            this.song = song;
        }

        public String getSong_id() {
            return song_id;
        }

        public void setSong_id(String song_id) {
            this.song_id = song_id;
        }

        public int getStart_time() {
            return start_time;
        }

        public void setStart_time(int start_time) {
            this.start_time = start_time;
        }
    }
}
