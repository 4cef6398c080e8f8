/*
 * LitePal-persisted record whose public fields are all Strings, including score and renqi, so any
 * numeric sorting or comparison needs parsing first.
 */
package guess.kowerq.songs.entity;

import org.litepal.crud.LitePalSupport;

public class YouxiModel extends LitePalSupport {
    public String title;
    public String biaoqian;
    public String image;
    public String yunyingshang;
    public String type;
    public String renqi;
    public String score;
    public String sysId;
    public String huamian;
}
