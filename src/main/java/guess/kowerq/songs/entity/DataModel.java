/*
 * Record that LitePal can persist through LitePalSupport and that Android can pass between
 * components as a Parcelable. writeToParcel and the Parcel constructor must write and read the
 * same fields in the same order: id, image, miaoshu, title, content, type, clock. Before id and
 * before clock there is a presence byte.
 */
package guess.kowerq.songs.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.litepal.crud.LitePalSupport;

public class DataModel  extends LitePalSupport implements Parcelable {

    /**
     * Rebuilds instances from a Parcel through the protected constructor, and builds empty arrays
     * when a Parcel reads an array of this type.
     */
    public static final Creator<DataModel> CREATOR = new Creator<DataModel>() {
        @Override
        public DataModel createFromParcel(Parcel in) {
            return new DataModel(in);
        }

        @Override
        public DataModel[] newArray(int size) {
            return new DataModel[size];
        }
    };

    public String getType() {
        return type;
    }

    /**
     * Returns this so calls can be chained, for example new DataModel("t", "m").setType("x").
     */
    public DataModel setType(String type) {
        this.type = type;
        return this;
    }

    private Long id;
    private String image;
    private String miaoshu;
    private String title;
    private String content;
    private Integer clock;

    private String type;



    public DataModel(){

    }

    /**
     * A 0 byte means the boxed value was null and no number follows, so id and clock come back as
     * null instead of 0.
     */
    protected DataModel(Parcel in) {
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readLong();
        }
        image = in.readString();
        miaoshu = in.readString();
        title = in.readString();
        content = in.readString();
        type =in.readString();
        if (in.readByte() == 0) {
            clock = null;
        } else {
            clock = in.readInt();
        }
    }

    /**
     * Only title and miaoshu are set; the parameter order here is title first, while the
     * five-argument constructor takes miaoshu before title.
     */
    public DataModel(String title, String miaoshu){
        this.miaoshu = miaoshu;
        this.title = title;
    }
    public DataModel(String image, String miaoshu, String title, String content, Integer clock) {
        this.image = image;
        this.miaoshu = miaoshu;
        this.title = title;
        this.content = content;
        this.clock = clock;
    }

    public Integer getClock() {
        return clock;
    }

    public void setClock(Integer clock) {
        this.clock = clock;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getMiaoshu() {
        return miaoshu;
    }

    public void setMiaoshu(String miaoshu) {
        this.miaoshu = miaoshu;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // For id 42 this writes byte 1 and then long 42; for a null id it writes only byte 0,
        // which the constructor reads back as null.
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(id);
        }
        dest.writeString(image);
        dest.writeString(miaoshu);
        dest.writeString(title);
        dest.writeString(content);
        dest.writeString(type);
        if (clock == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(clock);
        }
    }
}
