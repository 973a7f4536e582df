/*
 * Carries the settings of a two-tab reader screen between components as a Parcelable:
 * writeToParcel flattens the six strings and then the three flags as bytes, and the Parcel
 * constructor reads them back in that same order.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The two PDF tabs of a reader screen: caption, file or link, and source type of each
 * ("assets", "file", "link", "weblink", "webhtml", "blog"). Handed on as the "tabs" extra.
 */
public class PdfTab implements Parcelable {
    public String firstTabName;
    public String secondTabName;
    public String firstTabPdf;
    public String secondTabPdf;
    public String firstTabType;
    public String secondTabType;
    /**
     * The two show-FAB flags are not set by either constructor; they start false and change only
     * by assignment or when read from a parcel.
     */
    public boolean isPasswordProtected;
    public boolean showFirstFab;
    public boolean showSecondFab;

    public PdfTab() {
    }

    public PdfTab(String firstTabName, String secondTabName, String firstTabPdf, String secondTabPdf, String firstTabType, String secondTabType, boolean isPasswordProtected) {
        this.firstTabName = firstTabName;
        this.secondTabName = secondTabName;
        this.firstTabPdf = firstTabPdf;
        this.secondTabPdf = secondTabPdf;
        this.firstTabType = firstTabType;
        this.secondTabType = secondTabType;
        this.isPasswordProtected = isPasswordProtected;
    }

    /**
     * Must read fields in exactly the order writeToParcel writes them; a swap on either side would
     * load one string into another field without any error.
     */
    protected PdfTab(Parcel in) {
        firstTabName = in.readString();
        secondTabName = in.readString();
        firstTabPdf = in.readString();
        secondTabPdf = in.readString();
        firstTabType = in.readString();
        secondTabType = in.readString();
        // Any nonzero byte counts as true; writeToParcel writes 1 or 0.
        isPasswordProtected = in.readByte() != 0;
        showFirstFab = in.readByte() != 0;
        showSecondFab = in.readByte() != 0;
    }

    /**
     * Android looks up this static CREATOR to rebuild instances, and arrays of them, from a
     * parcel.
     */
    public static final Creator<PdfTab> CREATOR = new Creator<PdfTab>() {
        @Override
        public PdfTab createFromParcel(Parcel in) {
            return new PdfTab(in);
        }

        @Override
        public PdfTab[] newArray(int size) {
            return new PdfTab[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(firstTabName);
        dest.writeString(secondTabName);
        dest.writeString(firstTabPdf);
        dest.writeString(secondTabPdf);
        dest.writeString(firstTabType);
        dest.writeString(secondTabType);
        dest.writeByte((byte) (isPasswordProtected ? 1 : 0));
        dest.writeByte((byte) (showFirstFab ? 1 : 0));
        dest.writeByte((byte) (showSecondFab ? 1 : 0));
    }
}
